/*
 * Wraps a TopBannerViewModel in an RxJava 1 Action0. Every call is forwarded to its
 * package-private addFriend, so a bound command can reach that method from outside.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailintroduce;

import rx.functions.Action0;

final class GameDetailAddFriendAction implements Action0 {
    private final TopBannerViewModel viewModel;

    private GameDetailAddFriendAction(TopBannerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TopBannerViewModel viewModel) {
        return new GameDetailAddFriendAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.addFriend();
    }
}
