/*
 * Adapts the confirm command to an RxJava Action0. Each call runs placeBet on the bet dialog,
 * which first checks that a number is chosen.
 */
package com.lanlalin.blockymods.view.dialog.campaignbet;

import rx.functions.Action0;

final class BetAction implements Action0 {
    private final CampaignBetDialog viewModel;

    private BetAction(CampaignBetDialog viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(CampaignBetDialog viewModel) {
        return new BetAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.placeBet();
    }
}
