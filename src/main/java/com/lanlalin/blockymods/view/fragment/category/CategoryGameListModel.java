/*
 * Pages through category games, answering the first page from the local game database when it can
 * while keeping that cache up to date. onLoad decides whether page 0 comes from GameDbManager.
 * requestGames asks GameWebApi using the current sort type, type id and loaded count, and
 * saveGames writes every non-empty server page back with each game's index and page number.
 * setSortCondition changes the query values and broadcasts a RefreshMsg under this model's refresh
 * token.
 */
package com.lanlalin.blockymods.view.fragment.category;

import android.content.Context;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.recommend.GameItemViewModel;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.greendao.database.GameDbManager;
import com.lanlalin.greendao.entity.Game;

import java.util.List;

public class CategoryGameListModel extends PageListModel {

    private String sortType;
    private long sortTypeId;
    /**
     * The view model's selectedTags list, held by reference, so tag edits made there show up here
     * without copying.
     */
    private ObservableList<String> tagList;

    public CategoryGameListModel(Context context, int emptyTextId, String sortType, long sortTypeId, ObservableList<String> tagList) {
        super(context, emptyTextId);
        this.sortType = sortType;
        this.sortTypeId = sortTypeId;
        this.tagList = tagList;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.ReGameItemViewModel, R.layout.item_main_item_view_match);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((Game) item);
    }

    public ListItemViewModel<Game> createItemViewModel(Game game) {
        // Each item gets the same tagList object the view model edits, and the constant
        // home_classgames string.
        return new GameItemViewModel(context, game, "home_classgames", tagList);
    }

    @Override
    public void onLoad(int page, int pageSize, OnResponseListener listener) {
        // The cache is tried only for page 0 of an empty list, and only when external storage
        // write permission is held; in every other case the server answer is the only result.
        if (getData().isEmpty() && page == 0 && CommonHelper.hasWriteExternalStorage(context)) {
            List<Game> games = GameDbManager.getInstance().queryPage(page);
            if (games != null && games.size() > 0) {
                PageData<Game> pageData = new PageData<>();
                pageData.setPageNo(page);
                pageData.setPageSize(pageSize);
                pageData.setData(games);
                // The total page count is set to page + 1, so a cached page 0 reports one page in
                // total.
                pageData.setTotalPage(page + 1);
                listener.onSuccess(pageData);
                // The cached games are delivered first, and the server is still asked with
                // notifyResult false. Its data then only refreshes the cache and is never sent to
                // the listener, but its errors still reach the listener.
                requestGames(page, pageSize, false, listener);
            } else {
                requestGames(page, pageSize, true, listener);
            }
        } else {
            requestGames(page, pageSize, true, listener);
        }
    }

    private void requestGames(int page, int pageSize, boolean notifyResult, OnResponseListener<PageData<Game>> listener) {
        // Besides the sort settings, this passes the number of games already in the list.
        GameWebApi.getGamePage(context, page, pageSize, sortType, sortTypeId, "dsc", getData().size(), new OnResponseListener<PageData<Game>>() {
            @Override
            public void onSuccess(PageData<Game> result) {
                handleGames(result);
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int errorCode) {
                listener.onServerError(errorCode);
            }

            public void handleGames(PageData<Game> result) {
                // A null or empty page skips saving, so the cache keeps its previous rows.
                if (result.getData() != null && result.getData().size() > 0) {
                    saveGames(result.getData(), page);
                }

                // When false, the result is only saved, because the listener was already given the
                // cached page.
                if (notifyResult) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    /**
     * Called by CategoryViewModel after every sort or type choice. The new values are used by the
     * next requestGames call, and the RefreshMsg is sent on getRefreshToken so that whatever
     * listens on that token can reload.
     */
    void setSortCondition(String sort, long sortTypeId) {
        this.sortType = sort;
        this.sortTypeId = sortTypeId;
        Messenger.getDefault().send(RefreshMsg.create(), getRefreshToken());
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.category.type";
    }

    /**
     * Stamps each game with its position within the page and the page number before inserting it:
     * on page 2 the third game gets currentSize 2 and currentPage 2.
     */
    private void saveGames(List<Game> games, int pageNum) {
        for (int i = 0; i < games.size(); i++) {
            games.get(i).setCurrentSize(i);
            games.get(i).setCurrentPage(pageNum);
            GameDbManager.getInstance().insert(games.get(i));
        }
    }
}
