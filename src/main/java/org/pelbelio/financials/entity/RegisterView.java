/*
 * JPA entity for a register view, with only a caller-assigned id.
 */
package org.pelbelio.financials.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class RegisterView {

	@Id
	private Long id;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
