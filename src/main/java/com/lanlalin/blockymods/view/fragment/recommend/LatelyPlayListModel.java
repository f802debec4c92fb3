/*
 * Supplies the recently played games list. onLoad first pushes any games cached in
 * LatelyGameDbManager, read only when write-storage permission is held. It then requests owned
 * games from GameWebApi. A non-empty reply replaces the cache and sends 1 on
 * "token.show.lately.friend.view", and any non-null reply is passed on. Both the cached and the
 * network results go through filterAvailable, which in the China build drops games that
 * isSupportedGame does not list. The build flavor also picks the row model and layout.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.content.Context;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.greendao.database.LatelyGameDbManager;
import com.lanlalin.greendao.entity.Game;

import java.util.Iterator;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class LatelyPlayListModel extends DataListModel {
    private ObservableList<String> selectedIds;

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((Game) item);
    }

    public LatelyPlayListModel(Context context, int emptyText, ObservableList<String> selectedIds) {
        super(context, emptyText);
        this.selectedIds = selectedIds;
    }

    @Override
    public void onLoad(final OnResponseListener listener) {
        List<Game> games = null;
        if (CommonHelper.hasWriteExternalStorage(context)) {
            games = LatelyGameDbManager.getInstance().loadAll();
        }

        // Cached games reach the listener before the network reply, so a single load can produce
        // two onSuccess calls.
        if (games != null && games.size() > 0) {
            listener.onSuccess(filterAvailable(games));
        }

        GameWebApi.getOwnedGames(context, new OnResponseListener<List<Game>>() {
            @Override
            public void onSuccess(List<Game> result) {
                // A null result calls no listener method, so the listener hears nothing from the
                // network for that load.
                if (result != null) {
                    if (!result.isEmpty()) {
                        // Saving happens before filterAvailable removes entries from this same
                        // list, so the cache stores the unfiltered reply.
                        saveLatelyGames(result);
                        Messenger.getDefault().send(1, "token.show.lately.friend.view");
                    }
                    listener.onSuccess(filterAvailable(result));
                }
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                listener.onServerError(code);
            }
        });
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // This choice must match createItemViewModel: the China build pairs
        // LastPlayGameItemViewModel with item_last_play_game, and other builds pair
        // ReGameItemViewModel with item_main_item_view.
        if (FlavorConfig.isChinaBuild) {
            itemBinding.set(BR.LastPlayGameItemViewModel, R.layout.item_last_play_game);
        } else {
            itemBinding.set(BR.ReGameItemViewModel, R.layout.item_main_item_view);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<Game> createItemViewModel(Game item) {
        if (FlavorConfig.isChinaBuild) {
            // This is a different class with the same simple name as this package's
            // GameItemViewModel, hence the fully qualified name.
            return new com.lanlalin.blockymods.view.activity.main.GameItemViewModel(context, item);
        } else {
            // The three-argument constructor routes taps through GameItemClickAction and logs them
            // under "home_recegames".
            return new GameItemViewModel(context, item, "home_recegames");
        }
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.lately.type";
    }

    private void saveLatelyGames(List<Game> result) {
        // Clearing first leaves the table holding only the latest reply. setCurrentSize stores
        // each game's index in the reply; for example, the third game gets 2.
        LatelyGameDbManager.getInstance().clearAll();
        for (int i = 0; i < result.size(); i++) {
            result.get(i).setCurrentSize(i);
            LatelyGameDbManager.getInstance().insert(result.get(i));
        }
    }

    /**
     * When FlavorConfig.isChinaBuild is set, removes unsupported games from the list in place.
     *
     * @param games Full list of games
     * @return Games list
     */
    public static List<Game> filterAvailable(List<Game> games) {
        // Outside the China build, or for null or empty input, the list is returned untouched.
        // Otherwise the caller's list is changed in place, so it must support Iterator.remove.
        if (FlavorConfig.isChinaBuild && games != null && !games.isEmpty()) {
            Iterator<Game> iterator = games.iterator();
            while (iterator.hasNext()) {
                if (!isSupportedGame(iterator.next().getGameId())) {
                    iterator.remove();
                }
            }
        }

        return games;
    }

    /**
     * Check if a specified game is supported.
     *
     * @param gameId Game ID
     * @return Is Supported
     */
    public static boolean isSupportedGame(String gameId) {
        // A switch on a null String throws NullPointerException. Each listed ID returns true and
        // every other ID returns false.
        switch (gameId) {
            case "g1001":
            case "g1008":
            case "g1009":
            case "g1013":
            case "g1014":
            case "g1016":
            case "g1018":
            case "g1023":
            case "g1025":
            case "g1027":
            case "g1030":
            case "g1032":
            case "g1041":
            case "g1042":
            case "g1002":
                return true;
            default:
                return false;
        }
    }
}
