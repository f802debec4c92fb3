/*
 * Adapts onCloseUgcLoading to the Action0 that the view model registers for the
 * "token.close.ugc.loading" message, which carries no payload.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import rx.functions.Action0;

final class CloseUgcAction implements Action0 {
    private final RecommendViewModel viewModel;

    private CloseUgcAction(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    public static Action0 create(RecommendViewModel recommendViewModel) {
        return new CloseUgcAction(recommendViewModel);
    }

    @Override
    public void call() {
        // Only the latelyVisible flag changes.
        this.viewModel.onCloseUgcLoading();
    }
}
