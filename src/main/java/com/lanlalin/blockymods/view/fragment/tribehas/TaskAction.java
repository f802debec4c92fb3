/*
 * Wraps TribeHasViewModel.openTask as an RxJava Action0 for taskCommand; create builds a new
 * adapter around the given view model.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class TaskAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private TaskAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new TaskAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openTask();
    }
}
