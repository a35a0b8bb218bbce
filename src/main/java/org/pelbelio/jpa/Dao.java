/*
 * Runs JPQL queries against a named persistence unit, sharing one EntityManagerFactory per unit
 * across all Dao instances and opening a fresh EntityManager for each query.
 */
package org.pelbelio.jpa;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.Persistence;
import jakarta.persistence.Query;

public class Dao {

	private static final Map<String, EntityManagerFactory> factories = new HashMap<String, EntityManagerFactory>();

	private String unit;

	public Dao(String unit) {
		this.unit = unit;
	}

	/**
	 * Synchronized so two threads can't each create a factory for the same unit; system properties
	 * override the unit's settings, such as the JDBC URL.
	 */
	private static synchronized EntityManagerFactory getFactory(String unit) {
		EntityManagerFactory factory = factories.get(unit);
		if(factory == null) {
			factory = Persistence.createEntityManagerFactory(unit, System.getProperties());
			factories.put(unit, factory);
		}
		return factory;
	}

	/**
	 * Binds params in order to the query's "?" marks, numbered for Hibernate 6.
	 */
	public List getResultList(String query, Object[] params) {
		// Limit -1 keeps trailing empty parts, so a final "?" still counts: "a = ? and b = ?"
		// splits into 3 parts and becomes "a = ?1 and b = ?2".
		String[] parts = query.split("\\?", -1);
		StringBuilder jpql = new StringBuilder(parts[0]);
		for(int i = 1; i < parts.length; i++)
			jpql.append('?').append(i).append(parts[i]);

		EntityManager em = getFactory(unit).createEntityManager();
		try {
			Query q = em.createQuery(jpql.toString());
			for(int i = 0; i < params.length; i++)
				q.setParameter(i + 1, params[i]);
			return q.getResultList();
		} finally {
			em.close();
		}
	}
}
