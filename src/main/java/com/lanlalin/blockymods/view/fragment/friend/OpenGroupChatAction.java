/*
 * Command action bound to the group chat entry; each call opens the group chat screen through
 * FriendListViewModel.openGroupChat and logs its analytics event.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import rx.functions.Action0;

final class OpenGroupChatAction implements Action0 {

    private final FriendListViewModel viewModel;

    private OpenGroupChatAction(FriendListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(FriendListViewModel viewModel) {
        return new OpenGroupChatAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openGroupChat();
    }
}
