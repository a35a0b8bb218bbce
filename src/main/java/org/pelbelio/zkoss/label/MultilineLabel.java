/*
 * A ZK Label whose constructors both turn on multiline display, so newlines in the value show.
 */
package org.pelbelio.zkoss.label;

import org.zkoss.zul.Label;

public class MultilineLabel extends Label {

	public MultilineLabel() {
		setMultiline(true);
	}

	public MultilineLabel(String value) {
		super(value);
		setMultiline(true);
	}
}
