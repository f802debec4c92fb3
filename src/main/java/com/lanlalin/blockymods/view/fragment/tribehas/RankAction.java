/*
 * Wraps TribeHasViewModel.openRank as an RxJava Action0 for rankCommand; create builds a new
 * adapter around the given view model.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class RankAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private RankAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new RankAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openRank();
    }
}
