/*
 * Holds one account's settlement balance and a checked flag. It classifies the account by turning
 * SettlementSet's LIKE patterns into regular expressions and matching them against the account
 * code. Entries are ordered by account, so a TreeSet of them keeps one entry per account.
 */
package org.pelbelio.financials.treasury.settlement;

import org.pelbelio.math.Zero;
import org.pelbelio.util.CompareUtil;

public class SettlementEntry implements Comparable<SettlementEntry> {
    
    
    private String account;
    private String name;
    private double amount;
    private boolean checked=true;
    
    public SettlementEntry(String account, String name) {
	this.account=account;
	this.name=name;
    }

    public String getAccount() {
        return account;
    }

    public double getAmount() {
	// Returns 0 whenever Zero.near(amount, 2) holds, so the grid and the totals show 0 instead of
	// the stored value.
	return Zero.near(amount, 2)?0:amount;
    }

    public void setAmount(double amount) {
	this.amount = amount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    
    public boolean isCreditor(){
	return account.matches(SettlementSet.CREDITOR_EXP.replaceAll("\\%", "[0-9]*"));
    }
    
    /**
     * The % becomes 1[0-9]+ and matches() needs the whole code to fit, so 4751000000 matches but a
     * bare 4751 does not; the VAT test below accepts 4750 followed by any number of digits,
     * including none.
     */
    public boolean isCreditorIRPF(){
	return account.matches(SettlementSet.CREDITOR_EXP.replaceAll("\\%", "1[0-9]+"));
    }
    
    public boolean isCreditorVAT(){
	return account.matches(SettlementSet.CREDITOR_EXP.replaceAll("\\%", "0[0-9]*"));
    }
    
    public boolean isDebtor(){
	return account.matches(SettlementSet.DEBTOR_EXP.replaceAll("\\%", "[0-9]*"))
		||account.matches(SettlementSet.ON_ACCOUNT_EXP.replaceAll("\\%", "[0-9]*"));
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(SettlementEntry o) {
	return CompareUtil.compare(account, o.account);
    }
    
}
