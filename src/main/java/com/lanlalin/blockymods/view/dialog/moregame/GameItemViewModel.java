/*
 * Wraps one Game as a list row. At construction it joins the game's mode names into the observable
 * gameTypes text. Its click command opens the game's detail page, records an analytics event and
 * broadcasts the game id so other listeners can react.
 */
package com.lanlalin.blockymods.view.dialog.moregame;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.entity.Game;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class GameItemViewModel extends ListItemViewModel {
        public ObservableField<String> gameTypes = new ObservableField<>("");
        public ReplyCommand clickCommand = new ReplyCommand(this::onClick);

        public GameItemViewModel(Context context, Game game) {
            super(context, game);
            initGameTypes();
        }

        @Override
        public Object getItem(){
            return getGame();
        }

        final void onClick(){
            // Does nothing without a context, since opening the detail page and the analytics call
            // both need it.
            if (context != null) {
                GameDetailModel.openGameDetail(context,context.getString(R.string.main_game),getGame().getGameId(),((Game) item).getOnlineNumber());
                TCAgent.onEvent(context,"click_game_detail");
                Messenger.getDefault().send(getGame().getGameId(), "token.game.update.content.click");
            }
        }


    /**
     * 显示游戏模式信息
     */
    private void initGameTypes() {
        // Joins with " | " only between entries: ["A","B","C"] becomes "A | B | C", a single entry
        // gets no separator, and an empty list leaves gameTypes as "".
        StringBuilder stringBuilder = new StringBuilder();
            List<String> types = ((Game) item).getGameTypes();

        for (int i = 0;i< types.size();i++) {
                stringBuilder.append(types.get(i));
                if (i != types.size() - 1) {
                    stringBuilder.append(" | ");
                }
            }
        gameTypes.set(stringBuilder.toString());
    }

    public Game getGame(){
        return (Game) super.getItem();
    }
    }
