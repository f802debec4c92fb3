/*
 * Wraps TribeHasViewModel.finishActivity as an RxJava Action0 for finishCommand, so a bound click
 * finishes the hosting Activity if it is not already finishing.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class FinishActivityAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private FinishActivityAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new FinishActivityAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.finishActivity();
    }
}
