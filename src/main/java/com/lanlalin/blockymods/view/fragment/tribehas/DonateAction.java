/*
 * Wraps TribeHasViewModel.openDonate as an RxJava Action0 for donateCommand; create returns a new
 * adapter bound to one view model.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class DonateAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private DonateAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new DonateAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openDonate();
    }
}
