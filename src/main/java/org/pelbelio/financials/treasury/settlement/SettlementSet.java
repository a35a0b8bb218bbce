/*
 * Loads, per account, the balances of accounts matching the creditor, debtor and on-account
 * patterns up to a date, and turns the checked ones into two settlement registers. setDate reloads
 * the set from the database and replaces the previous entries. The totals and generateRegister
 * read the checked flags that the grid changes. generateRegister posts the IRPF part on the set
 * date and the VAT and debtor part on the settlement date, balancing the second register against a
 * given contract.
 */
package org.pelbelio.financials.treasury.settlement;

import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.amic.util.date.CheckDate;
import org.pelbelio.financials.db.FinancialsPU;
import org.pelbelio.financials.entity.Account;
import org.pelbelio.financials.entity.Contract;
import org.pelbelio.financials.entity.RegisterView;
import org.pelbelio.financials.menu.FinancialsMenu;
import org.pelbelio.financials.model.register.RegisterGenerator;
import org.pelbelio.financials.model.register.ViewWrapper;
import org.pelbelio.i18n.I_;
import org.pelbelio.jpa.Dao;

public class SettlementSet extends TreeSet<SettlementEntry>{    
    
    /**
     * These are SQL LIKE patterns used by the queries; SettlementEntry replaces the % with a regex
     * digit class to classify single codes.
     */
    static final String CREDITOR_EXP = "475%";
    static final String DEBTOR_EXP = "470%";
    static final String ON_ACCOUNT_EXP = "473%";
    
    private Dao dao;
        
    private Date date;
    private Date settlementDate;
    
    public Date getDate(){
	return date;
    }
    
    public void setDate(Date date) {
	this.date = date;		
	fillData();
    }

    public Date getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }
    
    public Dao getDao(){
	if(dao==null){
	    // Created on first use and reused for every later query.
	    dao = new FinancialsPU();
	}
	return dao;
    }
    
    private void fillData(){
	
	this.clear();
	
	List<Object[]> list = getDao().getResultList("select a.id, a.description, sum(e.debit), sum(e.credit) from RegisterEntry e join e.register r join e.account a where r.registerDate <= ? and r.view.id = 1 and a.id like ? group by a.id, a.description", 
	    new Object[]{date, CREDITOR_EXP});
	
	for (Object[] objs : list) {
	    SettlementEntry se = new SettlementEntry((String) objs[0], (String) objs[1]);
	    double debit = (Double) (objs[2] == null ? 0.0 : objs[2]);
	    double credit = (Double) (objs[3] == null ? 0.0 : objs[3]);
	    
	    // Creditor balances are credit minus debit and debtor balances are debit minus credit, so
	    // each is positive on its usual side; a null sum counts as 0.
	    se.setAmount(- (debit - credit));
	    
	    // Adding an entry whose account compares equal to one already present leaves the set
	    // unchanged.
	    add(se);
	}
	
	list = getDao().getResultList("select a.id, a.description, sum(e.debit), sum(e.credit) from RegisterEntry e join e.register r join e.account a where r.registerDate <= ? and r.view.id = 1 and (a.id like ? or a.id like ?)group by a.id, a.description", 
	    new Object[]{date, DEBTOR_EXP, ON_ACCOUNT_EXP});
	
	for (Object[] objs : list) {
	    SettlementEntry se = new SettlementEntry((String) objs[0], (String) objs[1]);
	    double debit = (Double) (objs[2] == null ? 0.0 : objs[2]);
	    double credit = (Double) (objs[3] == null ? 0.0 : objs[3]);

	    se.setAmount(debit - credit);
	    
	    add(se);
	}	
    }
    
    public Date getInitialDate(){
	return new CheckDate(date).setMonth(1).setDay(1).getDate();
    }

    public double getDebtorTotal() {
	double total=0;
	for (SettlementEntry se : this) {
	    if(se.isChecked()&&se.isDebtor())
		total+=se.getAmount();
	}
	return total;
    }
    
    public double getCreditorTotal() {
	double total=0;
	for (SettlementEntry se : this) {
	    if(se.isChecked()&&(se.isCreditorVAT()||se.isCreditorIRPF()))
		total+=se.getAmount();
	}
	return total;
    }
    
    public void generateRegister(Contract store){
	
	RegisterGenerator reg = new RegisterGenerator();
	
	RegisterView formalView = ViewWrapper.getFormalView();

	reg.getRegister().setView(formalView);
	reg.getRegister().setRegisterDate(date);
	
	// total collects the negated IRPF amounts, and its sign picks the balancing line. Below 0,
	// 4751000000 gets -total in the second amount; above 0, 4730000000 gets total in the first; at
	// 0 there is no line. Example: IRPF amounts of 200 and 50 give -250, so 4751000000 gets 250.
	double total = 0.0;
	
	for (SettlementEntry se : this) {
	    Account acc = new Account();
	    acc.setId(se.getAccount());
	    
	    if(se.isChecked()&&se.isCreditorIRPF()){
		reg.addAccount(acc, I_.get("Settlement")+" "+I_.get("Treasury"), se.getAmount(), 0);
		total -= se.getAmount();
	    }
	}
	
	if(total<0){
	    
	    Account acc = new Account();
	    acc.setId("4751000000");
	    reg.addAccount(acc, I_.get("Settlement")+" "+I_.get("Treasury"), 0, -total);
	    
	}else if(total>0){
	    
	    Account acc = new Account();
	    acc.setId("4730000000");
	    reg.addAccount(acc, I_.get("Settlement")+" "+I_.get("Treasury"), total, 0);
	}
	
	FinancialsMenu.showRegister(reg.getRegister());
	
	RegisterGenerator reg2 = new RegisterGenerator();
	
	reg2.getRegister().setView(formalView);
	reg2.getRegister().setRegisterDate(settlementDate);
	
	// The second register opens by posting the same balancing amount in the opposite column, so
	// total carries on from the first register.
	if(total<0){
	    
	    Account acc = new Account();
	    acc.setId("4751000000");
	    reg2.addAccount(acc, I_.get("Settlement") + " " + I_.get("Treasury"), -total, 0);

	} else if (total > 0) {

	    Account acc = new Account();
	    acc.setId("4730000000");
	    reg2.addAccount(acc, I_.get("Settlement") + " " + I_.get("Treasury"), 0, total);
	}
	
	// Checked VAT amounts go in the first amount and lower total; checked debtor amounts go in the
	// second and raise it.
	for (SettlementEntry se : this) {
	    Account acc = new Account();
	    acc.setId(se.getAccount());
	    
	    if(se.isChecked()&&se.isCreditorVAT()){
		reg2.addAccount(acc, I_.get("Settlement")+" "+I_.get("Treasury"), se.getAmount(), 0);
		total -= se.getAmount();
	    }else if(se.isChecked()&&se.isDebtor()){
		reg2.addAccount(acc, I_.get("Settlement")+" "+I_.get("Treasury"), 0, se.getAmount());
		total += se.getAmount();
	    }
	}
		
	// The store contract takes the remainder on whichever side balances the register. Continuing
	// the example, VAT 400 and debtor 100 take -250 to -550, so store gets 550 in the second
	// amount.
	if(total<0)
	    reg2.addAccount(store, I_.get("Settlement")+" "+I_.get("Treasury"), 0, -total);
	else if(total>0)
	    reg2.addAccount(store, I_.get("Settlement")+" "+I_.get("Treasury"), total, 0);
	
	FinancialsMenu.showRegister(reg2.getRegister());
    }
}
