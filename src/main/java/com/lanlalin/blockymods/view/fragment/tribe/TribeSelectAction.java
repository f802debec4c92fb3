/*
 * Adapts an Action1 callback to TribeViewModel.setTribeState, casting each value to Integer, which
 * is then unboxed into the int parameter.
 */
package com.lanlalin.blockymods.view.fragment.tribe;

import rx.functions.Action1;

final class TribeSelectAction implements Action1 {

	private final TribeViewModel viewModel;

	private TribeSelectAction(TribeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static Action1 create(TribeViewModel viewModel) {
		return new TribeSelectAction(viewModel);
	}

	@Override
	public void call(Object value) {
		viewModel.setTribeState((Integer) value);
	}
}
