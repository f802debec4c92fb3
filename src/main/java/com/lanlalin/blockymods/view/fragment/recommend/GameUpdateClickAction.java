/*
 * Action1 registered for "token.game.update.content.click" that passes the clicked game name to
 * onGameUpdateContentClick.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import rx.functions.Action1;

final class GameUpdateClickAction implements Action1 {
    private final RecommendViewModel viewModel;

    private GameUpdateClickAction(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }

    public static Action1 create(RecommendViewModel recommendViewModel) {
        return new GameUpdateClickAction(recommendViewModel);
    }

    @Override
    public void call(Object obj) {
        // The name is removed from the shared updatedGameNames list that every list model in the
        // view model sees.
        this.viewModel.onGameUpdateContentClick((String) obj);
    }
}
