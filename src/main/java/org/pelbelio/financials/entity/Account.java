/*
 * JPA entity for an account keyed by a string id; its description is persisted but has no
 * accessors here.
 */
package org.pelbelio.financials.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class Account {

	@Id
	private String id;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
