package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action0;

/**
 * Wraps selectGoldTab as an Action0; clicks during a game or clock are ignored there.
 */
final class GoldTabClickAction implements Action0 {
    private final WheelViewModel2 viewModel;

    private GoldTabClickAction(WheelViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(WheelViewModel2 viewModel) {
        return new GoldTabClickAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.selectGoldTab();
    }
}
