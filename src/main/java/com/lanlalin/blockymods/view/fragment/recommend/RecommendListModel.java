package com.lanlalin.blockymods.view.fragment.recommend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.ToastUtils2;
import com.lanlalin.blockymods.web.GameWebApi;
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

/**
 * Paged game list for the one category named by TYPE. Only onlineTime, appreciation and population
 * have a cache table. Any other type loads from the network only and is never stored.
 */
public class RecommendListModel extends PageListModel {
    private String TYPE;
    private RecommendFragment fragment;
    private ObservableList<String> gameNames;

    public RecommendListModel(Context context, RecommendFragment recommendFragment, int i, String str, ObservableList<String> observableList) {
        super(context, i);
        this.TYPE = str;
        this.fragment = recommendFragment;
        this.gameNames = observableList;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object obj) {
        return createItemViewModel((Game) obj);
    }

    @Override
    public void onBind(ItemView itemView, int i, ListItemViewModel listItemViewModel) {
        // 167 is the binding variable id of the item layout
        itemView.set(167, R.layout.item_main_item_view);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<Game> createItemViewModel(Game game) {
        // Every item shares the gameNames list owned by the view model.
        return new GameItemViewModel(this.context, game, "home_recogames", this.gameNames);
    }

    /**
     * Serves the cached page first, then always asks the network. The listener can therefore get
     * onSuccess twice for one page, cache before network.
     */
    @Override
    public void onLoad(int i, int i2, OnResponseListener onResponseListener) {
        // The cache is read only while write storage permission is held. Without it, only the
        // network result is delivered.
        List loadGamesFromDb = CommonHelper.hasWriteExternalStorage(this.context) ? loadGamesFromDb(i) : null;
        if (loadGamesFromDb != null && loadGamesFromDb.size() > 0) {
            PageData pageData = new PageData();
            pageData.setPageNo(i);
            pageData.setPageSize(i2);
            pageData.setData(loadGamesFromDb);
            // Reports one page more than the current one so paging continues past a cached page.
            // For example, page 2 reports 3 total pages.
            pageData.setTotalPage(i + 1);
            onResponseListener.onSuccess(pageData);
        }
        final int i3 = i;
        final OnResponseListener onResponseListener2 = onResponseListener;
        // getData().size() is the number of items already shown. It is sent along with the page
        // number and page size.
        GameWebApi.getGamePageByType(this.context, this.TYPE, i, i2, getData().size(), new OnResponseListener<PageData<Game>>() {
            @Override
            public void onSuccess(PageData<Game> pageData) {
                List data = pageData.getData();
                if (data != null && data.size() > 0) {
                    RecommendListModel.this.saveGamesAfterPermission(data, i3);
                }
                // Every outcome reports this TYPE so the view model can hide that category's
                // loading view.
                Messenger.getDefault().send(RecommendListModel.this.TYPE, "token.hide.loading.page");
                onResponseListener2.onSuccess(pageData);
            }

            @Override
            public void onError(int i, String str) {
                Messenger.getDefault().send(RecommendListModel.this.TYPE, "token.hide.loading.page");
                onResponseListener2.onError(i, str);
            }

            @Override
            public void onServerError(int i) {
                Messenger.getDefault().send(RecommendListModel.this.TYPE, "token.hide.loading.page");
                ToastUtils2.showNegativeTip(RecommendListModel.this.context, HttpUtils.getHttpErrorMsg(RecommendListModel.this.context, i));
                onResponseListener2.onServerError(i);
            }
        });
    }

    /**
     * All three category instances return this same token, so one message on it reaches each of
     * them.
     */
    @Override
    public String getRefreshToken() {
        return "token.refresh.recommend.list";
    }

    private List<Game> loadGamesFromDb(int i) {
        List<Game> queryPage;
        switch (this.TYPE) {
            case "onlineTime":
                queryPage = GameOnlineDbManager.getInstance().queryPage(i);
                break;
            case "appreciation":
                queryPage = GameAppreciationDbManager.getInstance().queryPage(i);
                break;
            case "population":
                queryPage = GamePopulationDbManager.getInstance().queryPage(i);
                break;
            default:
                queryPage = new ArrayList();
                break;
        }
        return queryPage;
    }

    @SuppressLint({"CheckResult"})
    private void saveGamesAfterPermission(List<Game> list, int i) {
        new RxPermissions(this.fragment).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").subscribe(GameSaveAction.create(this, list, i));
    }

    /**
     * Runs with the RxPermissions result, and nothing is stored unless it is true. Each game keeps
     * its index within the page and the page number. For example, the third item of page 2 gets 2
     * and 2.
     */
    final void saveGamesToDb(List list, int i, Boolean bool) throws Exception {
        if (bool.booleanValue()) {
            for (int i2 = 0; i2 < list.size(); i2++) {
                ((Game) list.get(i2)).setCurrentSize(i2);
                ((Game) list.get(i2)).setCurrentPage(i);
                switch (this.TYPE) {
                    case "onlineTime":
                        GameOnlineDbManager.getInstance().insert((Game) list.get(i2));
                        break;
                    case "appreciation":
                        GameAppreciationDbManager.getInstance().insert((Game) list.get(i2));
                        break;
                    case "population":
                        GamePopulationDbManager.getInstance().insert((Game) list.get(i2));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
