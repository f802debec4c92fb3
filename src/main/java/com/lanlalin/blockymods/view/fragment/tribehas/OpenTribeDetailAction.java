/*
 * Wraps TribeHasViewModel.openTribeDetail as an RxJava Action0 for detailCommand; the clan id is
 * read only when the action fires.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class OpenTribeDetailAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private OpenTribeDetailAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new OpenTribeDetailAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openTribeDetail();
    }
}
