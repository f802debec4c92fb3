/*
 * Adapts the gold open command to ChestViewModel.openGoldBox, which ignores the tap until the gold
 * box state has loaded.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import rx.functions.Action0;

final class OpenGoldBoxAction implements Action0 {
    private final ChestViewModel viewModel;

    private OpenGoldBoxAction(ChestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChestViewModel viewModel) {
        return new OpenGoldBoxAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openGoldBox();
    }
}
