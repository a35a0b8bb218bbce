/*
 * Test fixture that fills an in-memory H2 database with one shared data set for the settlement
 * tests. load runs once per JVM, points the financials unit at H2 through a system property and
 * runs a query before inserting rows with plain JDBC. shown runs an action with FinancialsMenu's
 * static methods mocked and returns the registers passed to showRegister.
 */
package org.pelbelio.financials.treasury.settlement;

import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.pelbelio.financials.db.FinancialsPU;
import org.pelbelio.financials.entity.Register;
import org.pelbelio.financials.menu.FinancialsMenu;

/**
 * The issues' data in an in-memory H2, put in once Hibernate has made the tables.
 */
class SettlementData {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the last connection closes, so
	 * the rows inserted here are still there for later EntityManagers.
	 */
	private static final String URL = "jdbc:h2:mem:settlement;DB_CLOSE_DELAY=-1";
	private static boolean loaded;

	static synchronized void load() throws Exception {
		if(loaded)
			return;
		// Must be set before the first query, because Dao creates and caches the unit's factory on
		// that call and reads system properties only then.
		System.setProperty("jakarta.persistence.jdbc.url", URL);
		new FinancialsPU().getResultList("select a from Account a", new Object[0]);
		try(Connection c = DriverManager.getConnection(URL); Statement s = c.createStatement()) {
			s.execute("insert into RegisterView(id) values (1), (2)");
			// Registers 2 and 3 each put 70 more on 4750000001, one on view 2 and one on view 1 at
			// a later date; the tests expect neither to count, so that account loads as 500.
			s.execute("insert into Register(id, registerDate, view_id) values (1, '2026-03-15', 1), (2, '2026-03-15', 2), (3, '2026-04-01', 1)");
			s.execute("insert into Account(id, description) values ('4700000001', 'Customer'), ('4730000001', 'On account'), "
				+ "('4750000001', 'VAT'), ('4750000002', 'VAT 2'), ('4751000000', 'IRPF'), ('4751100001', 'IRPF work'), ('5720000001', 'Bank')");
			// Entry 6 nets a credit of 0.004, which the tests expect to load as 0.0; entry 7 on
			// the bank account appears in no expected settlement list.
			s.execute("insert into RegisterEntry(id, register_id, account_id, debit, credit) values (1, 1, '4700000001', 120, 0), "
				+ "(2, 1, '4730000001', 80, 0), (3, 1, '4750000001', 0, 500), (4, 1, '4751100001', 0, 150), (5, 1, '4751000000', 0, 30), "
				+ "(6, 1, '4750000002', 100, 100.004), (7, 1, '5720000001', 999, 0), (8, 2, '4750000001', 0, 70), (9, 3, '4750000001', 0, 70)");
		}
		loaded = true;
	}

	/**
	 * month is 1-based here and converted to Calendar's 0-based month; the time is midnight in the
	 * default time zone.
	 */
	static Date day(int year, int month, int day) {
		return new GregorianCalendar(year, month - 1, day).getTime();
	}

	/** The two registers that generate shows, held from the page by Mockito. */
	static List<Register> shown(Runnable generate) {
		ArgumentCaptor<Register> shown = ArgumentCaptor.forClass(Register.class);
		// Mocking the class's static methods makes showRegister do nothing, so no ZK page is
		// needed; verify fails unless exactly two calls happen, and the captor keeps their
		// arguments in call order.
		try(MockedStatic<FinancialsMenu> menu = mockStatic(FinancialsMenu.class)) {
			generate.run();
			menu.verify(() -> FinancialsMenu.showRegister(shown.capture()), times(2));
		}
		return shown.getAllValues();
	}
}
