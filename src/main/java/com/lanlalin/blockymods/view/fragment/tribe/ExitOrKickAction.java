/*
 * Adapts a no-argument Action0 callback to TribeViewModel.onExitOrKick, holding one view model so
 * every call reaches that same instance.
 */
package com.lanlalin.blockymods.view.fragment.tribe;

import rx.functions.Action0;

final class ExitOrKickAction implements Action0 {

	private final TribeViewModel viewModel;

	private ExitOrKickAction(TribeViewModel viewModel) {
		this.viewModel = viewModel;
	}

	public static Action0 create(TribeViewModel viewModel) {
		return new ExitOrKickAction(viewModel);
	}

	@Override
	public void call() {
		viewModel.onExitOrKick();
	}
}
