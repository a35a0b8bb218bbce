/*
 * Checks that SettlementSet, given a date, loads one entry per account from the shared H2 data
 * with its amount and flags. It also checks that the debtor and creditor totals count only ticked
 * entries, and that the initial date is the first day of the date's year.
 */
package org.pelbelio.financials.treasury.settlement;

import static org.junit.Assert.assertEquals;
import static org.pelbelio.financials.treasury.settlement.SettlementData.day;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettlementSetTest {

	@BeforeClass
	public static void data() throws Exception {
		SettlementData.load();
	}

	@Test
	public void loadsBalancesTotalsAndInitialDate() {
		SettlementSet set = new SettlementSet();
		set.setDate(day(2026, 3, 31));

		String loaded = "";
		for(SettlementEntry se : set)
			loaded += se.getAccount() + " " + se.getAmount() + " " + (se.isDebtor() ? "D" : "") + (se.isCreditor() ? "C" : "")
				+ (se.isCreditorVAT() ? "V" : "") + (se.isCreditorIRPF() ? "I" : "") + "\n";
		assertEquals("4700000001 120.0 D\n4730000001 80.0 D\n4750000001 500.0 CV\n4750000002 0.0 CV\n"
			+ "4751000000 30.0 CI\n4751100001 150.0 CI\n", loaded);

		assertEquals(200, set.getDebtorTotal(), 0.001);
		assertEquals(680, set.getCreditorTotal(), 0.001);
		// Unticking 4700000001 removes its 120 from the debtor total, 200 - 120 = 80, and leaves
		// the creditors at 680.
		set.first().setChecked(false);
		assertEquals(80, set.getDebtorTotal(), 0.001);
		assertEquals(680, set.getCreditorTotal(), 0.001);

		assertEquals(day(2026, 1, 1), set.getInitialDate());
	}
}
