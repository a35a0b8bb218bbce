/*
 * Shows a register in a closable ZK window whose title is the translated word plus the register's
 * date when it has one. The body is a four-column grid with one row per entry giving account id,
 * concept, debit and credit.
 */
package org.pelbelio.financials.menu;

import java.text.DateFormat;

import org.pelbelio.elephant.util.DecimalFormats;
import org.pelbelio.financials.entity.Register;
import org.pelbelio.financials.entity.RegisterEntry;
import org.pelbelio.i18n.I_;
import org.pelbelio.zkoss.layout.GridLayout;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zul.Window;

public class FinancialsMenu {

	public static void showRegister(Register register) {
		String title = I_.get("Register");
		if(register.getRegisterDate() != null)
			title += " " + DateFormat.getDateInstance().format(register.getRegisterDate());

		// The account column fits its content, the concept takes the remaining width, and both
		// amounts are right-aligned.
		GridLayout grid = new GridLayout("min,1,right-min,right-min");
		grid.setColCaptions(new String[]{
			I_.get("Account"), I_.get("Concept"), I_.get("Debit"), I_.get("Credit")
		});
		for(RegisterEntry entry : register.getEntries()) {
			grid.addRow();
			grid.addCaption(entry.getAccount().getId());
			grid.addCaption(entry.getConcept());
			grid.addCaption(DecimalFormats.format(entry.getDebit()));
			grid.addCaption(DecimalFormats.format(entry.getCredit()));
		}

		Window window = new Window(title, "normal", true);
		window.appendChild(grid);
		// Attaching the window to the current desktop's first page is what makes it appear.
		window.setPage(Executions.getCurrent().getDesktop().getFirstPage());
	}
}
