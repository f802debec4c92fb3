/*
 * Raw Action1 registered for the reduce-block messenger token; it casts its payload to Integer
 * before passing it on, so the payload must be an Integer.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action1;

final class ReduceBlockAction implements Action1 {
    private final WheelScreenViewModel viewModel;

    private ReduceBlockAction(WheelScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(WheelScreenViewModel viewModel) {
        return new ReduceBlockAction(viewModel);
    }

    @Override
    public void call(Object value) {
        this.viewModel.reduceBlock((Integer) value);
    }
}
