/*
 * Turns a diamond-tab click into an Action0 that calls selectDiamondTab, which ignores the click
 * while the wheel is running a play or locked.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action0;

final class DiamondTabClickAction implements Action0 {
    private final WheelScreenViewModel viewModel;

    private DiamondTabClickAction(WheelScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(WheelScreenViewModel viewModel) {
        return new DiamondTabClickAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.selectDiamondTab();
    }
}
