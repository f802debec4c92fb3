/*
 * Adapts the cancel command to an RxJava Action0. Each call cancels the bet dialog, but only while
 * it is showing.
 */
package com.lanlalin.blockymods.view.dialog.campaignbet;

import rx.functions.Action0;

final class CancelAction implements Action0 {
    private final CampaignBetDialog viewModel;

    private CancelAction(CampaignBetDialog viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(CampaignBetDialog viewModel) {
        return new CancelAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.cancelIfShowing();
    }
}
