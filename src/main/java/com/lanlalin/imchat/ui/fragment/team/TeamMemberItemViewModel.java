/*
 * View model for one member slot in the team grid. A head click broadcasts the member's user id. A
 * delete click, when the room belongs to the current user, asks for confirmation in a TeamDialog
 * and then broadcasts a removal token carrying the user id. TeamModel handles that token by
 * sending a removal request to the team server. topIcon picks the badge shown over the head from
 * the captain flag and room ownership.
 */
package com.lanlalin.imchat.ui.fragment.team;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.ui.dialog.TeamDialog;

import rx.functions.Action0;

public class TeamMemberItemViewModel extends ListItemViewModel<TeamMember> {
    /**
     * TeamListModel fills this from GameMassage.isCaptain(), so it governs both delete rights and
     * the badge.
     */
    private boolean isMyRoom;

    public TeamMemberItemViewModel(Context context, TeamMember item, boolean isMyRoom) {
        super(context, item);
        this.isMyRoom = isMyRoom;
    }

    @Override
    public TeamMember getItem() {
        return super.getItem();
    }

    public ReplyCommand onClickDelete = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // For a room not owned by the user, the click does nothing and no dialog is shown.
            if (isMyRoom) {
                new TeamDialog(context)
                        .setDetailText(context.getString(R.string.party_remove_member))
                        .setListener(new TeamDialog.OnTeamBackDialogClickListener() {
                            @Override
                            public void onClick() {
                                removeMember();
                            }
                        })
                        .show();
            }
        }
    });

    public ReplyCommand onClickHead = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            Messenger.getDefault().send(item.getUserId(), "token.team.click.head");
        }
    });

    /**
     * Builds a mipmap name from "ic_team_" plus a suffix. A captain always gets "captain"; any
     * other member gets "delete" in the user's own room and "empty" elsewhere. For example, a
     * non-captain in the user's own room resolves to ic_team_delete.
     */
    public Drawable topIcon() {
        if (isMyRoom) {
            return ContextCompat.getDrawable(BaseApplication.getContext(),
                    CommonHelper.getResourcesById(BaseApplication.getContext(), "ic_team_", item.isCaptain() ? "captain" : "delete", "mipmap"));
        } else {
            return ContextCompat.getDrawable(BaseApplication.getContext(),
                    CommonHelper.getResourcesById(BaseApplication.getContext(), "ic_team_", item.isCaptain() ? "captain" : "empty", "mipmap"));

        }
    }

    private void removeMember() {
        Messenger.getDefault().send(item.getUserId(), "token.team.remove.member");
    }
}
