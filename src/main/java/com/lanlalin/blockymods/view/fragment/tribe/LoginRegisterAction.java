/*
 * Adapts an Action1 callback to TribeViewModel.onLoginRegistered, casting each delivered value to
 * Integer; any other type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.tribe;

import rx.functions.Action1;

final class LoginRegisterAction implements Action1 {

	private final TribeViewModel viewModel;

	private LoginRegisterAction(TribeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static Action1 create(TribeViewModel viewModel) {
		return new LoginRegisterAction(viewModel);
	}

	@Override
	public void call(Object value) {
		viewModel.onLoginRegistered((Integer) value);
	}
}
