/*
 * Adapts FriendInfoViewModel.loadImage to an Rx Action1. Each value is cast to String and passed
 * on to the view model given to create.
 */
package com.lanlalin.blockymods.view.activity.friends;

import rx.functions.Action1;

final class StringAction implements Action1 {
    private final FriendInfoViewModel viewModel;

    private StringAction(FriendInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(FriendInfoViewModel viewModel) {
        return new StringAction(viewModel);
    }

    @Override
    public void call(Object value) {
        this.viewModel.loadImage((String) value);
    }
}
