/*
 * Registered for "token.refresh.lately.type", this action forwards the Integer payload to
 * onRefreshLatelyType, which refreshes the lately-play list only when the value is 1.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import rx.functions.Action1;

final class LatelyFriendShowAction implements Action1 {
    private final RecommendViewModel viewModel;

    private LatelyFriendShowAction(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    public static Action1 create(RecommendViewModel recommendViewModel) {
        return new LatelyFriendShowAction(recommendViewModel);
    }

    @Override
    public void call(Object obj) {
        this.viewModel.onRefreshLatelyType((Integer) obj);
    }
}
