/*
 * Builds a ZK grid row by row. The constructor sets up the columns and setColCaptions labels them.
 * Each addRow then starts a row that the following addCaption or addComponent calls fill from left
 * to right.
 */
package org.pelbelio.zkoss.layout;

import org.zkoss.zk.ui.Component;
import org.zkoss.zul.Column;
import org.zkoss.zul.Columns;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.Rows;

public class GridLayout extends Grid {

	private Row row;

	/**
	 * One column per comma-separated spec "[align-]hflex", e.g. "right-min".
	 */
	public GridLayout(String columns) {
		Columns cols = new Columns();
		for(String spec : columns.split(",")) {
			Column col = new Column();
			// lastIndexOf keeps any earlier dashes in the alignment; with no dash, dash is -1 and
			// the whole spec is the hflex, so "min" gives hflex min with default alignment.
			int dash = spec.lastIndexOf('-');
			if(dash >= 0)
				col.setAlign(spec.substring(0, dash));
			col.setHflex(spec.substring(dash + 1));
			cols.appendChild(col);
		}
		appendChild(cols);
	}

	public void setColCaptions(String[] captions) {
		for(int i = 0; i < captions.length; i++)
			((Column) getColumns().getChildren().get(i)).setLabel(captions[i]);
	}

	public Rows getRows(boolean create) {
		if(getRows() == null && create)
			appendChild(new Rows());
		return getRows();
	}

	public void addRow() {
		row = new Row();
		getRows(true).appendChild(row);
	}

	public void addCaption(String caption) {
		addComponent(new Label(caption));
	}

	/**
	 * Needs addRow first, since row stays null until then.
	 */
	public void addComponent(Component component) {
		row.appendChild(component);
	}
}
