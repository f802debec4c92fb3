/*
 * Action0 tied to one RechargeViewModel that calls claimAdsReward; it is the handler registered
 * for the ad reward message.
 */
package com.lanlalin.blockymods.view.fragment.recharge;

import rx.functions.Action0;

final class RewardAction implements Action0 {
    private final RechargeViewModel viewModel;

    private RewardAction(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(RechargeViewModel viewModel) {
        return new RewardAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.claimAdsReward();
    }
}
