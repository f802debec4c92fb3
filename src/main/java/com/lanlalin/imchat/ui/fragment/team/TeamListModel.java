/*
 * Builds the fixed-size slot list for a team grid. Each load fills the list with placeholder
 * members, then overwrites each slot with the real member whose position matches. Items flagged as
 * last become add slots; all others become member slots, whose delete rights come from
 * GameMassage.isCaptain(). Drag and swipe callbacks edit the slot list in place and broadcast a
 * refresh token.
 */
package com.lanlalin.imchat.ui.fragment.team;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.imchat.ui.fragment.team.helper.ItemTouchHelperAdapter;
import com.lanlalin.team.entity.GameMassage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

import rx.Observable;
import rx.functions.Action1;

public class TeamListModel extends DataListModel<TeamMember> implements ItemTouchHelperAdapter {
    private List<TeamMember> teamMembers;
    private GameMassage gameMassage;
    private List<TeamMember> list;
    /**
     * Number of slots. It is used to rebuild the placeholders on every load, so it also bounds the
     * valid member positions.
     */
    private int size;

    public TeamListModel(Context context, int itemLayoutId, List<TeamMember> teamMembers,
                         GameMassage gameMassage, int size) {
        super(context, itemLayoutId);
        this.teamMembers = teamMembers;
        this.gameMassage = gameMassage;
        this.size = size;
        initData(size);
    }

    /**
     * Replaces the list with new placeholders indexed 0 to size-1. For example, a size of 4 gives
     * four "..." members at positions 0, 1, 2 and 3.
     */
    private void initData(int size) {
        list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(new TeamMember(false, true, "...", i));
        }
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel<TeamMember> item) {

    }

    @Override
    public int getViewTypeCount() {
        // Two view types: the add slot and the member slot chosen in getItemViewModel.
        return 2;
    }

    @Override
    public ListItemViewModel<TeamMember> getItemViewModel(TeamMember item) {
        if (item.isLast()) {
            return new TeamAddItemViewModel(context, item,gameMassage);
        } else {
            return new TeamMemberItemViewModel(context, item,gameMassage.isCaptain());
        }
    }

    @Override
    public void onLoad(OnResponseListener<List<TeamMember>> listener) {
        // Publishes the real member count, which leaves out placeholders, before the list is
        // built.
        Messenger.getDefault().send(Integer.valueOf(teamMembers.size()), "token.team.member.num.update");
        moveCaptainToFirst();
        // The list is rebuilt each time, so swaps or removals made by onItemMove or onItemDismiss
        // are dropped on the next load.
        initData(size);
        Observable.from(teamMembers).subscribe(new Action1<TeamMember>() {
            @Override
            public void call(TeamMember teamMember) {
                // Each member's position must lie in 0 to size-1, or set throws. With a size of 4
                // and members at positions 0 and 2, the result is [m0, placeholder, m2,
                // placeholder]. If two members share a position, the later one in teamMembers
                // wins.
                list.set(teamMember.getPosition(),teamMember);
            }
        });
        listener.onSuccess(list);
    }

    @Override
    public String getInsertToken() {
        return "token.team.insert.member";
    }

    /**
     * Swaps the first captain found into index 0 of teamMembers itself. Null lists, lists of one
     * or fewer entries, and lists with no captain are returned unchanged.
     */
    private List<TeamMember> moveCaptainToFirst() {
        if (teamMembers == null || teamMembers.size() <= 1) {
            return teamMembers;
        }
        for (int i = 0; i < teamMembers.size(); i++) {
            if (teamMembers.get(i).isCaptain()) {
                Collections.swap(teamMembers, i, 0);
                break;
            }
        }
        return teamMembers;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            // Swaps the two slots rather than shifting the items between them. Both indices must
            // be within the current list.
            Collections.swap(list, fromPosition, toPosition);
        }
        Messenger.getDefault().send(RefreshMsg.create(), getRefreshToken());
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removing a slot shrinks the list below size until the next onLoad restores the
        // placeholders.
        list.remove(position);
        Messenger.getDefault().send(RefreshMsg.create(),getRefreshToken());
    }
}
