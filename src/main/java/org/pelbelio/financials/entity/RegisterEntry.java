/*
 * JPA entity for one register line: an account, a concept, and a debit and a credit amount, linked
 * back to its Register.
 */
package org.pelbelio.financials.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

@Entity
public class RegisterEntry {

	@Id
	@GeneratedValue
	private Long id;
	@ManyToOne
	private Register register;
	@ManyToOne
	private Account account;
	private String concept;
	private double debit;
	private double credit;

	/**
	 * Protected no-argument constructor that JPA needs to build entries when loading rows.
	 */
	protected RegisterEntry() {
	}

	/**
	 * Sets only the owning link to the register; adding the entry to register.getEntries() is left
	 * to the caller, as RegisterGenerator does.
	 */
	public RegisterEntry(Register register, Account account, String concept, double debit, double credit) {
		this.register = register;
		this.account = account;
		this.concept = concept;
		this.debit = debit;
		this.credit = credit;
	}

	public Account getAccount() {
		return account;
	}

	public String getConcept() {
		return concept;
	}

	public double getDebit() {
		return debit;
	}

	public double getCredit() {
		return credit;
	}
}
