/*
 * Messenger callback for the login-or-register message that casts the payload to Integer and
 * passes it to FriendListViewModel.onNewFriendCountChanged to reload the saved friend requests.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import rx.functions.Action1;

final class OnRegisterSuccessAction implements Action1 {

    private final FriendListViewModel viewModel;

    private OnRegisterSuccessAction(FriendListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(FriendListViewModel viewModel) {
        return new OnRegisterSuccessAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.onNewFriendCountChanged((Integer) o);
    }

}
