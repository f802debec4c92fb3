/*
 * Registered for "token.show.lately.friend.view", this action forwards the Integer payload to
 * onShowLatelyFriendView, which sets loadingVisible to true only when the value is 1.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import rx.functions.Action1;

final class LatelyTypeRefreshAction implements Action1 {
    private final RecommendViewModel viewModel;

    private LatelyTypeRefreshAction(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    public static Action1 create(RecommendViewModel recommendViewModel) {
        return new LatelyTypeRefreshAction(recommendViewModel);
    }

    @Override
    public void call(Object obj) {
        this.viewModel.onShowLatelyFriendView((Integer) obj);
    }
}
