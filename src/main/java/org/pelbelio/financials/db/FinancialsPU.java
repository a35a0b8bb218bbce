/*
 * A Dao bound to the persistence unit named "financials", so its queries run against that unit.
 */
package org.pelbelio.financials.db;

import org.pelbelio.jpa.Dao;

public class FinancialsPU extends Dao {

	public FinancialsPU() {
		super("financials");
	}
}
