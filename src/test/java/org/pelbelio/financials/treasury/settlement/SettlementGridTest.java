/*
 * Checks SettlementGrid against the shared H2 data: the rows it renders, how unticking an entry
 * changes the footers, and that a settlement date set earlier survives a later setDate. text
 * flattens a component tree into one string so that a whole grid can be compared in a single
 * assertion. It writes each Label's value followed by "|" and starts a new line at each Row.
 */
package org.pelbelio.financials.treasury.settlement;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.pelbelio.financials.treasury.settlement.SettlementData.day;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.MockedStatic;
import org.pelbelio.financials.entity.Contract;
import org.pelbelio.financials.entity.Register;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.WebApp;
import org.zkoss.zk.ui.WebApps;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.Row;

public class SettlementGridTest {

	@BeforeClass
	public static void data() throws Exception {
		SettlementData.load();
	}

	private static String text(Component component) {
		String text = component instanceof Label ? ((Label) component).getValue() + "|" : component instanceof Row ? "\n" : "";
		for(Component child : component.getChildren())
			text += text(child);
		return text;
	}

	@Test
	public void groupsFootersAndTicking() throws Exception {
		SettlementGrid grid = new SettlementGrid();
		grid.setDate(day(2026, 3, 31));
		String rows = "\nDebtor|\n4700000001|Customer|120.00|\n4730000001|On account|80.00|\nDebtor|%s|"
			+ "\nCreditor|\n4750000001|VAT|500.00|\n4750000002|VAT 2|0.00|\n4751000000|IRPF|30.00|\n4751100001|IRPF work|150.00|\nCreditor\n\nTotal|%s|";
		// The first %s is the debtor footer; the second holds the creditor total, an empty row,
		// and the difference 680 - 200 = 480.
		assertEquals(String.format(rows, "200.00", "680.00\n\n480.00"), text(grid.getRows()));

		// Child 1 of the rows is the first debtor line, 4700000001 at 120.00, since child 0 is the
		// Debtor group; its last child is taken as its tick box.
		Checkbox tick = (Checkbox) grid.getRows().getChildren().get(1).getLastChild();
		tick.setChecked(false);
		// setChecked fires no event, so the test calls the onCheck listener itself with a null
		// event; the difference then becomes 680 - 80 = 600.
		tick.getEventListeners("onCheck").iterator().next().onEvent(null);
		assertEquals(String.format(rows, "80.00", "680.00\n\n600.00"), text(grid.getRows()));
	}

	@Test
	public void keepsSettlementDateAcrossDateChanges() {
		SettlementGrid grid = new SettlementGrid();
		grid.setDate(day(2026, 3, 31));
		grid.setSettlementDate(day(2026, 4, 20));
		// Clearing the old rows asks ZK's web app for its callbacks: a page has one, a test has none.
		try(MockedStatic<WebApps> webApps = mockStatic(WebApps.class)) {
			webApps.when(WebApps::getCurrent).thenReturn(mock(WebApp.class, RETURNS_DEEP_STUBS));
			grid.setDate(day(2026, 3, 30));
		}

		// doRegister should show two registers; the second is expected to carry the settlement
		// date set before the date change.
		List<Register> registers = SettlementData.shown(() -> grid.doRegister(new Contract()));
		assertEquals(day(2026, 4, 20), registers.get(1).getRegisterDate());
	}
}
