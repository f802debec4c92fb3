/*
 * Wraps selectGoldTab in an Action0 for the gold tab command; the view model re-applies the gold
 * data to the wheel only while it is idle and unlocked.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action0;

final class GoldTabClickAction implements Action0 {
    private final WheelScreenViewModel viewModel;

    private GoldTabClickAction(WheelScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(WheelScreenViewModel viewModel) {
        return new GoldTabClickAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.selectGoldTab();
    }
}
