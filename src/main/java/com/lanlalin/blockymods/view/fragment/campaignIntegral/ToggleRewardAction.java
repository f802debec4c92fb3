/*
 * Adapts an item's click to an RxJava Action0, so the item's ReplyCommand toggles that same item's
 * selection when invoked.
 */
package com.lanlalin.blockymods.view.fragment.campaignIntegral;

import rx.functions.Action0;

final class ToggleRewardAction implements Action0 {
    private final CampaignIntegralRewardItemViewModel viewModel;

    private ToggleRewardAction(CampaignIntegralRewardItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(CampaignIntegralRewardItemViewModel itemViewModel) {
        return new ToggleRewardAction(itemViewModel);
    }

    @Override
    public void call() {
        viewModel.toggleSelect();
    }
}
