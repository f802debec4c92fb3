/*
 * Loads the recommended games list. onLoad pushes cached games from GameRecommendDbManager when
 * write-storage permission is held, then raises loading and calls GameWebApi.getGames. A non-empty
 * reply replaces the cache, again only with permission, and every reply reaches the listener.
 * loading and emptyFlag belong to the caller: every callback clears loading, and an empty reply or
 * either kind of error sets emptyFlag false. Rows are GameItemViewModels that share the caller's
 * selectedIds.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.greendao.database.GameRecommendDbManager;
import com.lanlalin.greendao.entity.Game;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class RecommendGameListModel extends DataListModel {
    /**
     * These three fields are handed in by the caller and shared with it; this class only writes
     * loading and emptyFlag.
     */
    private ObservableField<Boolean> loading;
    private ObservableField<Boolean> emptyFlag;
    private ObservableList<String> selectedIds;

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((Game) item);
    }

    public RecommendGameListModel(Context context, int empty,
                                  ObservableField<Boolean> loading, ObservableField<Boolean> emptyFlag,
                                  ObservableList<String> selectedIds) {
        super(context, empty);
        this.loading = loading;
        this.emptyFlag = emptyFlag;
        this.selectedIds= selectedIds;
    }

    @Override
    public void onLoad(final OnResponseListener listener) {
        List<Game> games = null;
        if (CommonHelper.hasWriteExternalStorage(context)) {
            games = GameRecommendDbManager.getInstance().loadAll();
        }
        if (games != null && games.size() > 0) {
            // Cached games are delivered before the request, so a single load can produce two
            // onSuccess calls.
            listener.onSuccess(games);
        }

        // Every callback sets loading back to false.
        loading.set(true);

        GameWebApi.getGames(context, new OnResponseListener<List<Game>>() {
            @Override
            public void onSuccess(List<Game> result) {
                loading.set(false);
                // An empty reply sets emptyFlag false and is still passed on. A null reply skips
                // both branches and the listener receives null.
                if (result != null && result.size() == 0) {
                    emptyFlag.set(false);
                } else if (result != null && CommonHelper.hasWriteExternalStorage(context)) {
                    // An empty or null reply is never saved, so the previous cache survives it.
                    saveGames(result);
                }
                listener.onSuccess(result);
            }

            @Override
            public void onError(int code, String message) {
                loading.set(false);
                listener.onError(code, message);
                emptyFlag.set(false);
            }

            @Override
            public void onServerError(int code) {
                loading.set(false);
                emptyFlag.set(false);
                // Only server errors show a toast; onError merely forwards the code and message.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                listener.onServerError(code);
            }
        });
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // In the China build, onBind sets nothing on itemBinding.
        if (!FlavorConfig.isChinaBuild) {
            itemBinding.set(BR.ReGameItemViewModel, R.layout.item_main_item_view);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<Game> createItemViewModel(Game item) {
        // The four-argument constructor routes taps through GameItemTapAction and logs them under
        // "home_recogames".
        return new GameItemViewModel(context, item, "home_recogames", selectedIds);
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.recommend.type";
    }

    private void saveGames(List<Game> results) {
        // Clearing first leaves the table holding only the latest reply. setCurrentSize stores
        // each game's index in that reply.
        GameRecommendDbManager.getInstance().clearAll();
        for (int i = 0; i < results.size(); i++) {
            results.get(i).setCurrentSize(i);
            GameRecommendDbManager.getInstance().insert(results.get(i));
        }
    }
}
