/*
 * Adapts the view model's addOneBlock to an RxJava Action0, so a messenger registration can raise
 * the displayed block count by one with no payload.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action0;

final class AddBlockAction implements Action0 {
    private final WheelScreenViewModel viewModel;

    private AddBlockAction(WheelScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(WheelScreenViewModel viewModel) {
        return new AddBlockAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.addOneBlock();
    }
}
