/*
 * Action1 for "token.hide.loading.page" messages, which RecommendListModel sends with its type
 * string after each network load.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import rx.functions.Action1;

final class HideLoadingAction implements Action1 {
    private final RecommendViewModel viewModel;

    private HideLoadingAction(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    public static Action1 create(RecommendViewModel recommendViewModel) {
        return new HideLoadingAction(recommendViewModel);
    }

    @Override
    public void call(Object obj) {
        // The type string selects which section's loading flag is cleared.
        this.viewModel.onHideLoadingPage((String) obj);
    }
}
