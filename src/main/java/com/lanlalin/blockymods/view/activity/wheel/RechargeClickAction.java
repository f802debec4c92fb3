/*
 * Action0 behind the recharge command; each call opens the recharge fragment through
 * TemplateUtils, titled with the recharge string.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action0;

final class RechargeClickAction implements Action0 {
    private final WheelScreenViewModel viewModel;

    private RechargeClickAction(WheelScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(WheelScreenViewModel viewModel) {
        return new RechargeClickAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.openRecharge();
    }
}
