/*
 * View model for the add slot of a team grid. TeamListModel creates it for items flagged as last,
 * passing in the team's GameMassage and a click command that the layout can bind.
 */
package com.lanlalin.imchat.ui.fragment.team;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.team.entity.GameMassage;

import rx.functions.Action0;

public class TeamAddItemViewModel extends ListItemViewModel<TeamMember> {
    public ReplyCommand onClickAdd = new ReplyCommand(new Action0() {
        @Override
        public void call() {
        }
    });

    private GameMassage gameMassage;

    public TeamAddItemViewModel(Context context, TeamMember item,GameMassage gameMassage) {
        super(context, item);
        this.gameMassage = gameMassage;
    }
}
