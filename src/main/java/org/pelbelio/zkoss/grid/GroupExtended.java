/*
 * A ZK grid Group labelled at construction, adding nothing else.
 */
package org.pelbelio.zkoss.grid;

import org.zkoss.zul.Group;

public class GroupExtended extends Group {

	public GroupExtended(String label) {
		super(label);
	}
}
