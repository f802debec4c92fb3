package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action0;

/**
 * Wraps close as an Action0 for closeCommand; the context must be an Activity.
 */
final class CloseAction implements Action0 {
    private final WheelViewModel2 viewModel;

    private CloseAction(WheelViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(WheelViewModel2 viewModel) {
        return new CloseAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.close();
    }
}
