/*
 * Checks the two registers that SettlementSet generates for a chosen store account: their dates,
 * views and lines. FinancialsMenu is mocked, so the registers are captured instead of shown. lines
 * writes each entry as "account debit credit" and also asserts that the register balances, with
 * debits minus credits within 0.001 of zero.
 */
package org.pelbelio.financials.treasury.settlement;

import static org.junit.Assert.assertEquals;
import static org.pelbelio.financials.treasury.settlement.SettlementData.day;
import static org.pelbelio.financials.treasury.settlement.SettlementData.shown;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.pelbelio.financials.entity.Contract;
import org.pelbelio.financials.entity.Register;
import org.pelbelio.financials.entity.RegisterEntry;

public class SettlementRegisterTest {

	@BeforeClass
	public static void data() throws Exception {
		SettlementData.load();
	}

	private static String lines(Register register) {
		String lines = "";
		double balance = 0;
		for(RegisterEntry entry : register.getEntries()) {
			lines += entry.getAccount().getId() + " " + entry.getDebit() + " " + entry.getCredit() + "\n";
			balance += entry.getDebit() - entry.getCredit();
		}
		assertEquals(0, balance, 0.001);
		return lines;
	}

	@Test
	public void generatesBothRegisters() {
		SettlementSet set = new SettlementSet();
		set.setDate(day(2026, 3, 31));
		set.setSettlementDate(day(2026, 4, 20));
		for(SettlementEntry se : set)
			se.setChecked(!se.getAccount().equals("4750000002"));
		Contract store = new Contract();
		store.setId("5720000001");

		List<Register> registers = shown(() -> set.generateRegister(store));

		assertEquals(day(2026, 3, 31), registers.get(0).getRegisterDate());
		assertEquals(Long.valueOf(1), registers.get(0).getView().getId());
		// The first register, on the settlement period's date, moves the IRPF balances 30 and 150
		// into 4751000000 as a single 180 credit.
		assertEquals("4751000000 30.0 0.0\n4751100001 150.0 0.0\n4751000000 0.0 180.0\n", lines(registers.get(0)));
		assertEquals(day(2026, 4, 20), registers.get(1).getRegisterDate());
		assertEquals(Long.valueOf(1), registers.get(1).getView().getId());
		// The second register settles with the store: debits 180 + 500 against credits 120 + 80 +
		// 480, each side 680.
		assertEquals("4751000000 180.0 0.0\n4700000001 0.0 120.0\n4730000001 0.0 80.0\n4750000001 500.0 0.0\n5720000001 0.0 480.0\n",
			lines(registers.get(1)));
	}
}
