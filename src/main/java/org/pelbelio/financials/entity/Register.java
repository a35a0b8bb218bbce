/*
 * JPA entity for a dated register in one RegisterView, holding its entries as the inverse side of
 * RegisterEntry.register.
 */
package org.pelbelio.financials.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

@Entity
public class Register {

	@Id
	@GeneratedValue
	private Long id;
	/**
	 * Stored as a date only, so any time of day is dropped when persisted.
	 */
	@Temporal(TemporalType.DATE)
	private Date registerDate;
	@ManyToOne
	private RegisterView view;
	/**
	 * Mapped by RegisterEntry.register, so each entry must carry this register itself;
	 * RegisterGenerator does that.
	 */
	@OneToMany(mappedBy = "register")
	private List<RegisterEntry> entries = new ArrayList<RegisterEntry>();

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public RegisterView getView() {
		return view;
	}

	public void setView(RegisterView view) {
		this.view = view;
	}

	/**
	 * Returns the live list, so callers add entries through it.
	 */
	public List<RegisterEntry> getEntries() {
		return entries;
	}
}
