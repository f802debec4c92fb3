/*
 * Adapts FriendInfoViewModel.setCareerTab to an Rx Action1. Each value it receives is cast to
 * Integer and forwarded, so a value of another type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.activity.friends;

import rx.functions.Action1;

final class CountAction implements Action1 {
    private final FriendInfoViewModel viewModel;

    private CountAction(FriendInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(FriendInfoViewModel viewModel) {
        return new CountAction(viewModel);
    }

    @Override
    public void call(Object value) {
        this.viewModel.setCareerTab((Integer) value);
    }
}
