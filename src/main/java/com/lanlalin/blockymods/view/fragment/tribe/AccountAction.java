/*
 * Adapts an Action1 callback to TribeViewModel.onAccountChanged, casting each delivered value to
 * Integer; any other type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.tribe;

import rx.functions.Action1;

final class AccountAction implements Action1 {

	private final TribeViewModel viewModel;

	private AccountAction(TribeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static Action1 create(TribeViewModel viewModel) {
		return new AccountAction(viewModel);
	}

	@Override
	public void call(Object value) {
		viewModel.onAccountChanged((Integer) value);
	}
}
