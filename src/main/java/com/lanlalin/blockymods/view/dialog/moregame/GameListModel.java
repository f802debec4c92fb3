/*
 * Loads the full, unpaged game list for one type string and turns each Game into a
 * GameItemViewModel row. onLoad picks the source by type: nine category names request games by
 * that type through GameWebApi with shared error handling. "lately" instead requests the player's
 * owned games, signals a friend view when any exist, and filters them before passing them on. Any
 * other type issues no request and never calls the listener. getRefreshToken maps the type to the
 * messenger token used to trigger reloads.
 */
package com.lanlalin.blockymods.view.dialog.moregame;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.recommend.LatelyPlayListModel;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.blockymods.web.error.GameErrorHandler;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.greendao.entity.Game;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class GameListModel extends DataListModel {

    private String type;

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // Every item must be a Game; any other type makes the cast throw ClassCastException.
        return createItemViewModel((Game) item);
    }

    public GameListModel(Context context,int emptyResId,String type) {
        super(context, emptyResId);
        this.type = type;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // data binding variable id for the item view model
        itemBinding.set(BR.MoreGameItemViewModel, R.layout.item_more_game);
    }

    @Override
    public int getViewTypeCount() {
        // All rows share the item_more_game layout, so one view type suffices.
        return 1;
    }

    public ListItemViewModel<Game> createItemViewModel(Game game) {
        return new GameItemViewModel(context, game);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        switch (type) {
            case "all":
            case "multiPerson":
            case "firearms":
            case "challenge":
            case "recommend":
            case "brandNew":
            case "population":
            case "management":
            case "role":
                // The type string is passed unchanged to the request.
                GameWebApi.getGamesByType(context, type, new com.lanlalin.common.base.web.OnResponseListener<List<Game>>() {
                    @Override
                    public void onSuccess(List<Game> games) {
                        listener.onSuccess(games);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Cached-list errors go to GameErrorHandler first and are then forwarded;
                        // the lately branch forwards them without that handling.
                        GameErrorHandler.handleError(context, code);
                        listener.onError(code, message);
                    }

                    @Override
                    public void onServerError(int code) {
                        GameErrorHandler.handleServerError(context, code);
                        listener.onServerError(code);
                    }
                });
                break;
            case "lately":
                GameWebApi.getOwnedGames(context, new com.lanlalin.common.base.web.OnResponseListener<List<Game>>() {
                    @Override
                    public void onSuccess(List<Game> games) {
                        // A null list ends here without calling the listener, so the caller gets
                        // neither success nor error.
                        if (games != null) {
                            if (!games.isEmpty()) {
                                // The friend-view signal is sent when the unfiltered list is
                                // non-empty, even if filtering later removes every game.
                                Messenger.getDefault().send(1, "token.show.lately.friend.view");
                            }

                            // Only the filtered list reaches the listener.
                            games = LatelyPlayListModel.filterAvailable(games);

                            listener.onSuccess(games);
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
                break;
        }
    }

    @Override
    public String getRefreshToken() {
        String refreshToken;
        // Only "recommend" gets its own token; "lately" and every other type, including the
        // category names, fall back to the lately refresh token.
        switch (type) {
            case "recommend":
                refreshToken = "token.refresh.recommend.type";
                break;
            case "lately":
                refreshToken = "token.refresh.lately.type";
                break;
            default:
                refreshToken = "token.refresh.lately.type";
                break;
        }
        return refreshToken;
    }

}
