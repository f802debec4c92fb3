/*
 * Adapts the close command to ChestViewModel.closeActivity, which only finishes an activity that
 * is not already finishing.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import rx.functions.Action0;

final class FinishActivityAction implements Action0 {
    private final ChestViewModel viewModel;

    private FinishActivityAction(ChestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChestViewModel viewModel) {
        return new FinishActivityAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.closeActivity();
    }
}
