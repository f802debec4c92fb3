/*
 * Adapts SearchFriendItemViewModel.openUserInfo to an RxJava Action0 so it can back a
 * ReplyCommand; the private constructor leaves create as the only way in.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import rx.functions.Action0;

final class ItemOpenInfoAction implements Action0 {
    private final SearchFriendItemViewModel viewModel;

    private ItemOpenInfoAction(SearchFriendItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(SearchFriendItemViewModel viewModel) {
        return new ItemOpenInfoAction(viewModel);
    }

    @Override public void call() {
        viewModel.openUserInfo();
    }
}
