/*
 * Builds an unsaved Register line by line; each addAccount call appends an entry already linked
 * back to that register.
 */
package org.pelbelio.financials.model.register;

import org.pelbelio.financials.entity.Account;
import org.pelbelio.financials.entity.Register;
import org.pelbelio.financials.entity.RegisterEntry;

public class RegisterGenerator {

	/**
	 * One register per generator; getRegister returns the same instance being filled.
	 */
	private Register register = new Register();

	public Register getRegister() {
		return register;
	}

	public void addAccount(Account account, String concept, double debit, double credit) {
		register.getEntries().add(new RegisterEntry(register, account, concept, debit, credit));
	}
}
