/*
 * Supplies paged game data to a recycler list and wraps each game in an item view model bound to
 * one layout. On the first load of an empty list, when external storage write access is granted, a
 * locally stored first page is delivered at once and the server is still queried so the store is
 * refreshed. Otherwise the server page goes straight to the listener. Each non-empty server page
 * is written into the local game store with its page number and each item's position.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.content.Context;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.greendao.database.GameUgcDbManager;
import com.lanlalin.greendao.entity.Game;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * 这里保存游戏列表的逻辑
 */
public class GameListModel extends PageListModel {

    /**
     * Handed to every item view model created here.
     */
    private ObservableList<String> classNames;

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createGameItemViewModel((Game) item);
    }

    @Override
    public int getViewTypeCount() {
        // Every item is cast to Game and bound to one layout, so there is a single view type.
        return 1;
    }

    public ListItemViewModel<Game> createGameItemViewModel(Game game) {
        return new GameItemViewModel(context,game, "home_classgames", classNames);
    }

    public GameListModel(Context context, int pageSize, ObservableList<String> classNames) {
        super(context, pageSize);
        this.classNames=classNames;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.ReGameItemViewModel, R.layout.item_main_item_view);
    }

    @Override
    public void onLoad(int pageIndex, int pageSize, OnResponseListener listener) {
        // The local store is read only for the first page of a list that is still empty, and only
        // with storage permission. Later pages and loads into a filled list go straight to the
        // server.
        if (getData().isEmpty() && pageIndex == 0 && CommonHelper.hasWriteExternalStorage(context)) {
            List<Game> gameList = GameUgcDbManager.getInstance().queryPage(pageIndex);
            if (gameList != null && gameList.size() > 0) {

                PageData<Game> pageData = new PageData<>();
                pageData.setPageNo(pageIndex);
                pageData.setPageSize(pageSize);
                pageData.setData(gameList);
                // Only pageIndex 0 reaches here, so totalPage is always 1.
                pageData.setTotalPage(pageIndex + 1);
                listener.onSuccess(pageData);

                //因为本地缓存，所以我们再拉取一次服务器
                loadRemoteGames(pageIndex,pageSize,false,listener);
            }
            else{
                loadRemoteGames(pageIndex,pageSize,true,listener);
            }
        } else {
            loadRemoteGames(pageIndex,pageSize,true,listener);
        }

    }

    /**
     * isNotify decides whether the server page reaches listener. With false, the page is only
     * written to the store and the loading-close message is sent.
     */
    private void loadRemoteGames(int pageIndex,int pageSize, boolean isNotify,OnResponseListener<PageData<Game>> listener){
        GameWebApi.getGamePageByIndex(context, pageIndex, pageSize, new OnResponseListener<PageData<Game>>() {
            @Override
            public void onSuccess(PageData<Game> result) {
                // Null or empty pages are not stored, but the loading-close message is still sent.
                if (result.getData() != null && result.getData().size() > 0) {
                    //cache the game info locally
                    cacheGames(result.getData(),pageIndex);
                }
                if(isNotify){
                    listener.onSuccess(result);
                }

                //close loading dialog
                Messenger.getDefault().sendNoMsg("token.close.ugc.loading");
            }

            @Override
            public void onError(int code, String message) {
                // Errors reach listener whatever isNotify is, and the loading-close message is
                // sent only on success.
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                listener.onServerError(code);
            }
        });
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.ugc.type";
    }

    /**
     * Stamps each game with its index in the page and the page number before inserting. For
     * example, the third game of page 2 gets currentSize 2 and currentPage 2.
     */
    private void cacheGames(List<Game> gameList,int pageNo) {
        for (int i = 0; i < gameList.size(); i++) {
            gameList.get(i).setCurrentSize(i);
            gameList.get(i).setCurrentPage(pageNo);
            GameUgcDbManager.getInstance().insert(gameList.get(i));
        }
    }

}
