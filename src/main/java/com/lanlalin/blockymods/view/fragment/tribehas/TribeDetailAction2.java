package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

/**
 * Adapts the detail command, which opens tribe details for the current clan id.
 */
final class TribeDetailAction2 implements Action0 {
    private final TribeHasViewModel viewModel;

    private TribeDetailAction2(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new TribeDetailAction2(viewModel);
    }

    @Override
    public void call() {
        viewModel.openTribeDetail();
    }
}
