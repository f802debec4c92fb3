/*
 * Pages one ranking of games, chosen by the type "onlineTime", "appreciation" or "population".
 * When storage permission is held, each onLoad first serves a page cached in the matching
 * database. It then always fetches the page from the server, caches the result once storage
 * permission is granted, and reports the outcome. Every server outcome sends the type on
 * "token.hide.loading.page" so RecommendViewModel hides that section's loader.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.greendao.database.GameAppreciationDbManager;
import com.lanlalin.greendao.database.GameOnlineDbManager;
import com.lanlalin.greendao.database.GamePopulationDbManager;
import com.lanlalin.greendao.entity.Game;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class RecommendListModel extends PageListModel {
    /**
     * Any value other than the three ranking types turns off database reads and writes.
     */
    private String TYPE;
    private RecommendFragment fragment;
    private ObservableList<String> gameNames;

    public RecommendListModel(Context context, RecommendFragment recommendFragment, int emptyTextResId, String type, ObservableList<String> gameNames) {
        super(context, emptyTextResId);
        this.TYPE = type;
        this.fragment = recommendFragment;
        this.gameNames = gameNames;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object obj) {
        return createItemViewModel((Game) obj);
    }

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel listItemViewModel) {
        // Every row uses the same layout and binding variable, which matches the single view type
        // below.
        itemView.set(BR.ReGameItemViewModel, R.layout.item_main_item_view);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<Game> createItemViewModel(Game game) {
        // The shared gameNames list lets each row read the update names that RecommendViewModel
        // maintains.
        return new GameItemViewModel(this.context, game, "home_recogames", this.gameNames);
    }

    @Override
    public void onLoad(int page, int pageSize, OnResponseListener onResponseListener) {
        // Without write permission the cache is skipped rather than queried.
        List loadGamesFromDb = CommonHelper.hasWriteExternalStorage(this.context) ? loadGamesFromDb(page) : null;
        if (loadGamesFromDb != null && loadGamesFromDb.size() > 0) {
            PageData pageData = new PageData();
            pageData.setPageNo(page);
            pageData.setPageSize(pageSize);
            pageData.setData(loadGamesFromDb);
            pageData.setTotalPage(page + 1);
            // For one onLoad call the listener can receive onSuccess twice: once here with cached
            // games and again when the server answers.
            onResponseListener.onSuccess(pageData);
        }
        // getData().size() passes the number of items already loaded, and the request runs even
        // when the cache has answered.
        GameWebApi.getGamePageByType(this.context, this.TYPE, page, pageSize, getData().size(), new OnResponseListener<PageData<Game>>() {
            @Override
            public void onSuccess(PageData<Game> pageData) {
                List data = pageData.getData();
                if (data != null && data.size() > 0) {
                    // Empty or null pages are not cached; otherwise caching waits for the
                    // permission result.
                    RecommendListModel.this.saveGamesAfterPermission(data, page);
                }
                // Each branch sends the type, so the matching section loader hides whatever the
                // outcome.
                Messenger.getDefault().send(RecommendListModel.this.TYPE, "token.hide.loading.page");
                onResponseListener.onSuccess(pageData);
            }

            @Override
            public void onError(int code, String message) {
                Messenger.getDefault().send(RecommendListModel.this.TYPE, "token.hide.loading.page");
                onResponseListener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                Messenger.getDefault().send(RecommendListModel.this.TYPE, "token.hide.loading.page");
                // Only server errors also show a toast; plain errors reach the listener without
                // one.
                TipToastUtils.showNegativeTip(RecommendListModel.this.context, HttpUtils.getHttpErrorMsg(RecommendListModel.this.context, code));
                onResponseListener.onServerError(code);
            }
        });
    }

    @Override
    public String getRefreshToken() {
        // All three instances share this token, which RecommendViewModel.refreshAll sends to.
        return "token.refresh.recommend.list";
    }

    /**
     * Reads the page from the database that matches TYPE. Unknown types give an empty list, which
     * onLoad treats as no cache.
     */
    private List<Game> loadGamesFromDb(int page) {
        List<Game> queryPage;
        switch (this.TYPE) {
            case "onlineTime":
                queryPage = GameOnlineDbManager.getInstance().queryPage(page);
                break;
            case "appreciation":
                queryPage = GameAppreciationDbManager.getInstance().queryPage(page);
                break;
            case "population":
                queryPage = GamePopulationDbManager.getInstance().queryPage(page);
                break;
            default:
                queryPage = new ArrayList();
                break;
        }
        return queryPage;
    }

    @SuppressLint({"CheckResult"})
    private void saveGamesAfterPermission(List<Game> games, int page) {
        // Requests write and read storage together, and RxPermissions emits one Boolean that
        // GameSaveAction passes to saveGamesToDb.
        new RxPermissions(this.fragment).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").subscribe(GameSaveAction.create(this, games, page));
    }

    final void saveGamesToDb(List<Game> games, int page, Boolean granted) throws Exception {
        // If permission is denied, the page is dropped without writing anything.
        if (granted.booleanValue()) {
            for (int index = 0; index < games.size(); index++) {
                // Each game records its index within the page as currentSize and also the page
                // number; for example, the third game of page 2 gets 2 and 2.
                games.get(index).setCurrentSize(index);
                games.get(index).setCurrentPage(page);
                switch (this.TYPE) {
                    case "onlineTime":
                        GameOnlineDbManager.getInstance().insert(games.get(index));
                        break;
                    case "appreciation":
                        GameAppreciationDbManager.getInstance().insert(games.get(index));
                        break;
                    case "population":
                        GamePopulationDbManager.getInstance().insert(games.get(index));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
