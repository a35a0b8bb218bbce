/*
 * Shows a settlement set as a grid with a Debtor group and a Creditor group, one row per debtor,
 * VAT or IRPF entry. Each row has a checkbox that toggles whether that entry counts. setDate
 * builds a new SettlementSet and redraws the grid. The footer figures come from the set's checked
 * totals and are recalculated on every tick. setSettlementDate and doRegister act on the current
 * set, so setDate has to be called before either of them.
 */
package org.pelbelio.financials.treasury.settlement;

import java.util.Date;

import org.pelbelio.elephant.util.DecimalFormats;
import org.pelbelio.financials.entity.Contract;
import org.pelbelio.i18n.I_;
import org.pelbelio.zkoss.grid.GroupExtended;
import org.pelbelio.zkoss.label.MultilineLabel;
import org.pelbelio.zkoss.layout.GridLayout;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Groupfoot;
import org.zkoss.zul.Label;
import org.zkoss.zul.Space;

public class SettlementGrid extends GridLayout {
    
    private SettlementSet set;
    
    private Label debtorLabel;
    private Label creditorLabel;
	
    public SettlementGrid() {
	super("min,1,right-min,min");
	
	setColCaptions(new String[]{
	    I_.get("Account"), I_.get("Name"), I_.get("Amount"), ""
	});
    }
    
    
    public void setDate(Date date){
	
	// Carries the settlement date chosen earlier across a change of date, since a freshly built
	// set starts without one.
	Date prevSettDate = set != null ? set.getSettlementDate() : null;
	set = new SettlementSet();
	
	set.setDate(date);
	set.setSettlementDate(prevSettDate);
	
	compose();
    }
    
    public void setSettlementDate(Date date){
	set.setSettlementDate(date);
    }
    
    public void doRegister(Contract store){
	set.generateRegister(store);
    }

    private void compose() {
		
	getRows(true).getChildren().clear();
		
	// Group headers follow the set's iteration order: the Debtor header appears with the first
	// debtor entry and the Creditor header with the first VAT or IRPF entry. The Debtor footer is
	// added only when a Debtor group was opened.
	int stage=-1; // 0 => debtor, 1 => creditor
	
	double subtotal=0;
	double total=0;
	
	for (final SettlementEntry se : set) {
	    
	    if(stage<0&&se.isDebtor()){
		GroupExtended ge = new GroupExtended(I_.get("Debtor"));
		getRows().appendChild(ge);  
		
		stage = 0;
		subtotal=0;
	    }else if(stage<1&&(se.isCreditorVAT()||se.isCreditorIRPF())){
		
		if(stage==0){
		    Groupfoot gf = new Groupfoot();
		    gf.appendChild(new Space());
		    gf.appendChild(new Label(I_.get("Debtor")));
		    debtorLabel = new Label();
		    gf.appendChild(debtorLabel);
		    gf.appendChild(new Space());
		
		    getRows().appendChild(gf);
		}
		
		GroupExtended ge = new GroupExtended(I_.get("Creditor"));
		getRows().appendChild(ge);
		stage = 1;
		
		total = subtotal;
		subtotal = 0;
	    }
	    
	    // An entry that matches only the broad creditor pattern, such as a code of exactly 475,
	    // gets no row and counts in neither total.
	    if (se.isDebtor() || se.isCreditorIRPF() || se.isCreditorVAT()) {
				
		addRow();
		addCaption(se.getAccount());
		addCaption(se.getName());
		addComponent(new Label(DecimalFormats.format(se.getAmount())));
		
		final Checkbox process = new Checkbox();
		

		process.setChecked(se.isChecked());
		
		process.addEventListener("onCheck", new EventListener() {

		    public void onEvent(Event event) throws Exception {
			se.setChecked(process.isChecked());
			updateAmmounts();
		    }
		});
		
		addComponent(process);		
		subtotal+=se.getAmount();
	    }
	}
	
	if (!getRows().getChildren().isEmpty()) {
	    Groupfoot gf = new Groupfoot();
	    gf.setStyle("padding:5px;");
	    gf.appendChild(new Space());
	    gf.appendChild(new MultilineLabel(I_.get("Creditor") + "\n\n" + I_.get("Total")));
	    creditorLabel = new MultilineLabel();
	    gf.appendChild(creditorLabel);
	    gf.appendChild(new Space());
	    getRows().appendChild(gf);
	}
	
	updateAmmounts();
    }
    
    /**
     * The labels exist only once compose has built the matching footers. The last footer shows the
     * creditor total and, below it, creditor minus debtor; for example, checked totals of 300 and
     * 120 show 300 and 180.
     */
    private void updateAmmounts(){
	
	double debtor=set.getDebtorTotal();
	double creditor=set.getCreditorTotal();
	
	if(debtorLabel!=null)
	    debtorLabel.setValue(DecimalFormats.format(debtor));
	
	if(creditorLabel!=null)
	    creditorLabel.setValue(DecimalFormats.format(creditor)+"\n\n"+DecimalFormats.format(creditor-debtor));
    }
}
