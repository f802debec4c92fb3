package com.lanlalin.blockymods.view.fragment.recommend;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Receives the grant result of the storage permission request. It hands that result to
 * saveGamesToDb together with the captured games and page.
 */
final class GameSaveAction implements Consumer {
    private final RecommendListModel listModel;
    private final List games;
    private final int page;

    private GameSaveAction(RecommendListModel recommendListModel, List list, int i) {
        this.listModel = recommendListModel;
        this.games = list;
        this.page = i;
    }

    public static Consumer create(RecommendListModel recommendListModel, List list, int i) {
        return new GameSaveAction(recommendListModel, list, i);
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.listModel.saveGamesToDb(this.games, this.page, (Boolean) obj);
    }
}
