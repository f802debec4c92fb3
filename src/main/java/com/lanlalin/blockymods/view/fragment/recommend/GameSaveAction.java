/*
 * Consumer subscribed to the storage permission request in RecommendListModel. It keeps the
 * fetched games and page number until the permission result arrives, then passes all three to
 * saveGamesToDb.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import java.util.List;

import io.reactivex.functions.Consumer;

final class GameSaveAction implements Consumer {
    private final RecommendListModel listModel;
    private final List games;
    private final int page;

    private GameSaveAction(RecommendListModel listModel, List games, int page) {
        this.listModel = listModel;
        this.games = games;
        this.page = page;
    }

    public static Consumer create(RecommendListModel listModel, List games, int page) {
        return new GameSaveAction(listModel, games, page);
    }

    @Override
    public void accept(Object granted) throws Exception {
        // When the emitted result is false, saveGamesToDb writes nothing, and an emission that is
        // not a Boolean fails at this cast.
        this.listModel.saveGamesToDb(this.games, this.page, (Boolean) granted);
    }
}
