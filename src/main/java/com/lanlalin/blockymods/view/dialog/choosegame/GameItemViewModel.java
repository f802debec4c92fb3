/*
 * View model for one game row. It keeps the game in the ListItemViewModel base and, on click,
 * publishes it on the messenger under the token that ChooseGameDialog listens on.
 */
package com.lanlalin.blockymods.view.dialog.choosegame;

import android.content.Context;

import com.lanlalin.blockymods.entity.AllGameIdInfo;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

public class GameItemViewModel extends ListItemViewModel {

    public ReplyCommand clickCommand = new ReplyCommand(GameClickAction.create(this));

    @Override
    public Object getItem() {
        return getGame();
    }

    public GameItemViewModel(Context context, AllGameIdInfo game) {
        super(context, game);
    }

    final void sendSelection() {
        // Sends the base class's item field directly.
        Messenger.getDefault().send(item, "party.select.game.name");
    }

    public AllGameIdInfo getGame() {
        return (AllGameIdInfo) super.getItem();
    }
}
