/*
 * Adapts SearchFriendItemViewModel.addFriend to an RxJava Action0 so it can back a ReplyCommand;
 * the private constructor leaves create as the only way in.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import rx.functions.Action0;

final class ItemAddFriendAction implements Action0 {
    private final SearchFriendItemViewModel viewModel;

    private ItemAddFriendAction(SearchFriendItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(SearchFriendItemViewModel viewModel) {
        return new ItemAddFriendAction(viewModel);
    }

    @Override public void call() {
        viewModel.addFriend();
    }
}
