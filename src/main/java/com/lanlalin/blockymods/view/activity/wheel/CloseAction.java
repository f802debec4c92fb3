/*
 * Wraps the view model's close call in an RxJava Action0; each call finishes the hosting activity,
 * so the command needs no arguments.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action0;

final class CloseAction implements Action0 {
    private final WheelScreenViewModel viewModel;

    private CloseAction(WheelScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(WheelScreenViewModel viewModel) {
        return new CloseAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.close();
    }
}
