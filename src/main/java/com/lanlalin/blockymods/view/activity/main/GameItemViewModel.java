/*
 * List-row view model for a Game. Its click command opens that game's detail page, and getItem
 * returns the wrapped Game.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.Game;

public class GameItemViewModel extends ListItemViewModel {

    /**
     * Built during field initialization, so the action already holds this row when the constructor
     * runs.
     */
    public ReplyCommand clickCommand = new ReplyCommand<>(OpenGameDetailAction.create(this));

    @Override
    public Object getItem() {
        return getGame();
    }

    public GameItemViewModel(Context context, Game item) {
        super(context, item);
    }

    final void openGameDetail() {
        // Passes the main_game string resource, the game's id and its online count. The stored
        // item must be a Game, or the cast throws.
        GameDetailModel.openGameDetail(context, context.getString(R.string.main_game), ((Game) item).getGameId(), ((Game) item).getOnlineNumber());
    }

    public Game getGame() {
        // Throws ClassCastException if the constructor was given a non-Game item through an
        // unchecked path.
        return (Game) super.getItem();
    }
}
