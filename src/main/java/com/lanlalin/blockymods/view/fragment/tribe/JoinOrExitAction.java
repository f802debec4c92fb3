/*
 * Adapts an Action1 callback to TribeViewModel.onJoinOrExitResult, casting each delivered value to
 * Boolean; any other type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.tribe;

import rx.functions.Action1;

final class JoinOrExitAction implements Action1 {

	private final TribeViewModel viewModel;

	private JoinOrExitAction(TribeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static Action1 create(TribeViewModel viewModel) {
		return new JoinOrExitAction(viewModel);
	}

	@Override
	public void call(Object value) {
		viewModel.onJoinOrExitResult((Boolean) value);
	}
}
