package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action0;

/**
 * Wraps openRecharge as an Action0 so rechargeCommand can run it on a click.
 */
final class RechargeClickAction implements Action0 {
    private final WheelViewModel2 viewModel;

    private RechargeClickAction(WheelViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(WheelViewModel2 viewModel) {
        return new RechargeClickAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.openRecharge();
    }
}
