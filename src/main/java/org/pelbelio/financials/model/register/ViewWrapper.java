package org.pelbelio.financials.model.register;

import org.pelbelio.financials.entity.RegisterView;

public class ViewWrapper {

	/**
	 * The formal view, id 1: the one whose registers settlements read.
	 */
	public static RegisterView getFormalView() {
		// A new detached instance on each call, carrying only the id.
		RegisterView view = new RegisterView();
		view.setId(1L);
		return view;
	}
}
