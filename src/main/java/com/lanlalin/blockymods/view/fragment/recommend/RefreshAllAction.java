/*
 * Adapts refreshAll to the Action0 behind refreshCommand, so triggering the command shows the
 * section loaders again, broadcasts refresh messages and checks game updates again.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import rx.functions.Action0;

final class RefreshAllAction implements Action0 {
    private final RecommendViewModel viewModel;

    private RefreshAllAction(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    public static Action0 create(RecommendViewModel recommendViewModel) {
        return new RefreshAllAction(recommendViewModel);
    }

    @Override
    public void call() {
        this.viewModel.refreshAll();
    }
}
