/*
 * Wraps TribeHasViewModel.onClanMoreClick as an RxJava Action0 for moreCommand; each call shows
 * the tribe menu and records the click event.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class ClanMoreClickAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private ClanMoreClickAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new ClanMoreClickAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.onClanMoreClick();
    }
}
