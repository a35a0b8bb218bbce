/*
 * An Account subclass with nothing of its own, passed where a register needs an account.
 */
package org.pelbelio.financials.entity;

public class Contract extends Account {
}
