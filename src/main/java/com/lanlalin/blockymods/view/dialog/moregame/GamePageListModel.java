/*
 * Pages games into a list for one type string, showing a locally stored first page when available
 * and then requesting fresh pages from GameWebApi. onLoad chooses the path by type: "onlineTime"
 * and "population" use per-type database tables and a type-based page request. "management" and
 * "role" share one table and a sorted page request via fetchGames. Page 0 results from the network
 * are written back through persistGames, so the next empty list can start from the stored copy.
 * Types outside these four issue no request and never call the listener.
 */
package com.lanlalin.blockymods.view.dialog.moregame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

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
import com.lanlalin.greendao.database.GameDbManager;
import com.lanlalin.greendao.database.GameOnlineDbManager;
import com.lanlalin.greendao.database.GamePopulationDbManager;
import com.lanlalin.greendao.entity.Game;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class GamePageListModel extends PageListModel {

    private String type;

    public GamePageListModel(Context context, int emptyResId, String type) {
        super(context, emptyResId);
        this.type = type;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((Game) item);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // data binding variable id for the item view model
        itemBinding.set(BR.MoreGameItemViewModel, R.layout.item_more_game);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<Game> createItemViewModel(Game game){
        return new GameItemViewModel(context,game);
    }

    @Override
    public void onLoad(int page, int pageSize, OnResponseListener listener) {
        switch (type) {
            case "onlineTime":
            case "population":
                // The stored copy is consulted only while the list is still empty and storage
                // permission is held; otherwise loadLocalGames is not called.
                if (getData().isEmpty()) {
                    List<Game> localGames = null;
                    if (CommonHelper.hasWriteExternalStorage(context)) {
                        localGames = loadLocalGames(page);
                    }

                    if (localGames != null && localGames.size() > 0) {
                        PageData<Game> pageData = new PageData<>();
                        pageData.setPageNo(page);
                        pageData.setPageSize(pageSize);
                        pageData.setData(localGames);
                        // totalPage is set to page + 1, so a stored page 0 reports one page in
                        // total.
                        pageData.setTotalPage(page + 1);
                        listener.onSuccess(pageData);
                    }
                }
                // The network request runs even after a stored page was delivered, so the listener
                // can receive two successes for the same page: the stored one first, then the
                // fresh one.
                GameWebApi.getGamePageByType(context, type, page, pageSize, getData().size(),
                        new OnResponseListener<PageData<Game>>() {
                            @Override
                            public void onSuccess(PageData<Game> pageData) {
                                List<Game> games = pageData.getData();
                                // Only a non-empty page 0 is written back; later pages are not
                                // stored.
                                if (page == 0 && games != null && games.size() > 0) {
                                    persistGames(games, page);
                                }

                                // Each outcome sends the hide-loading message tagged with the
                                // type, so receivers of that token hear from success, error and
                                // server error alike.
                                Messenger.getDefault().send(type, "token.hide.loading.page");
                                listener.onSuccess(pageData);
                            }

                            @Override
                            public void onError(int code, String message) {
                                Messenger.getDefault().send(type, "token.hide.loading.page");
                                listener.onError(code, message);
                            }

                            @Override
                            public void onServerError(int code) {
                                Messenger.getDefault().send(type, "token.hide.loading.page");
                                TipToastUtils.showNegativeTip(context,
                                        HttpUtils.getHttpErrorMsg(context, code));
                                listener.onServerError(code);
                            }
                        });
                break;
            case "management":
            case "role":
                // Maps the type to a sort key and then to orderBy: "management" keeps sortBy 0 and
                // orderBy 2, while "role" gives sortBy 1 and orderBy 4.
                int sortBy = 0;
                switch (type) {
                    case "management":
                        sortBy = 0;
                        break;
                    case "role":
                        sortBy = 1;
                        break;
                }

                int orderBy = 2;

                switch (sortBy) {
                    case 1:
                        orderBy = 4;
                        break;
                }

                // A stored page is used only for page 0 of an empty list with storage permission.
                if (getData().isEmpty() && page == 0 && CommonHelper.hasWriteExternalStorage(context)) {
                    List<Game> localGames = GameDbManager.getInstance().queryPage(page);
                    if (localGames != null && localGames.size() > 0) {
                        PageData<Game> pageData = new PageData<>();
                        pageData.setPageNo(page);
                        pageData.setPageSize(pageSize);
                        pageData.setData(localGames);
                        pageData.setTotalPage(page + 1);
                        listener.onSuccess(pageData);
                        // With the stored page already delivered, the network fetch runs with
                        // isSuccessCallback false, so its result is only persisted and never
                        // replaces what the listener got.
                        fetchGames(page, pageSize, false, orderBy, listener);
                    } else {
                        // No stored games, so the network result must be delivered.
                        fetchGames(page, pageSize, true, orderBy, listener);
                    }
                } else {
                    fetchGames(page, pageSize, true, orderBy, listener);
                }
        }
    }

    @Override
    public String getRefreshToken() {
        String refreshToken;
        switch (type) {
            case "onlineTime":
            case "population":
                // "onlineTime" and "population" refresh on the recommend-list token; "management",
                // "role" and any other type use the category token.
                refreshToken = "token.refresh.recommend.list";
                break;
            case "management":
                refreshToken = "token.refresh.category.type";
                break;
            default:
                refreshToken = "token.refresh.category.type";
                break;
        }
        return refreshToken;
    }


    private List<Game> loadLocalGames(int page) {
        // Types without a matching table return the empty list, which onLoad treats like no stored
        // data.
        List<Game> games = new ArrayList<>();
        switch (type) {
            case "onlineTime":
                games = GameOnlineDbManager.getInstance().queryPage(page);
                break;
            case "appreciation":
                games = GameAppreciationDbManager.getInstance().queryPage(page);
                break;
            case "population":
                games = GamePopulationDbManager.getInstance().queryPage(page);
                break;
        }

        return games;
    }

    @SuppressLint("CheckResult")
    private void persistGames(List<Game> games, int page) {
        switch (type) {
            case "onlineTime":
            case "population":
                // Storage permission is requested at runtime only when the context is a
                // FragmentActivity; with any other context these games are not written.
                if (context instanceof FragmentActivity) {
                    new RxPermissions((FragmentActivity) context)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // Each game is stamped with its index in the page and the page
                                    // number before insertion, e.g. three games on page 0 get
                                    // currentSize 0, 1, 2 and currentPage 0.
                                    for (int i = 0; i < games.size(); i++) {
                                        games.get(i).setCurrentSize(i);
                                        games.get(i).setCurrentPage(page);
                                        switch (type) {
                                            case "onlineTime":
                                                GameOnlineDbManager.getInstance().insert(games.get(i));
                                                break;
                                            case "appreciation":
                                                GameAppreciationDbManager.getInstance().insert(games.get(i));
                                                break;
                                            case "population":
                                                GamePopulationDbManager.getInstance().insert(games.get(i));
                                                break;
                                        }
                                    }
                                }
                            });
                }
                break;
            case "management":
            case "role":
                // These types insert into the shared game table directly, without a permission
                // request.
                for (int i = 0; i < games.size(); i++) {
                    games.get(i).setCurrentSize(i);
                    games.get(i).setCurrentPage(page);
                    GameDbManager.getInstance().insert(games.get(i));
                }
                break;
        }

    }

    /**
     * Requests a page ordered by orderBy in descending order, always using "onlineTime" as the
     * type argument and passing the current item count. Page 0 results are persisted regardless of
     * isSuccessCallback, while errors are forwarded in both modes.
     */
    private void fetchGames(int page, int pageSize, boolean isSuccessCallback, int orderBy,
                            OnResponseListener<PageData<Game>> listener) {
        GameWebApi.getGamePage(context, page, pageSize, "onlineTime", orderBy,
                "dsc", getData().size(), new OnResponseListener<PageData<Game>>() {
                    @Override
                    public void onSuccess(PageData<Game> pageData) {
                        if (page == 0 && pageData.getData() != null && pageData.getData().size() > 0) {
                            persistGames(pageData.getData(), page);
                        }
                        if (isSuccessCallback) {
                            listener.onSuccess(pageData);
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
}
