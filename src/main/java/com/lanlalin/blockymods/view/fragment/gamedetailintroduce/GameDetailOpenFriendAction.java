/*
 * Wraps a TopBannerViewModel in an RxJava 1 Action0. Every call is forwarded to its
 * package-private openFriendActivity, so a bound command can reach that method.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailintroduce;

import rx.functions.Action0;

final class GameDetailOpenFriendAction implements Action0 {
    private final TopBannerViewModel viewModel;

    private GameDetailOpenFriendAction(TopBannerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TopBannerViewModel viewModel) {
        return new GameDetailOpenFriendAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.openFriendActivity();
    }
}
