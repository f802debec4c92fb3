/*
 * Receives party-list stream events from the team client and mirrors them into the shared member
 * list. Each non-null response is followed by a refresh message under the party-list token. Every
 * callback first hides the loading dialog and clears the loading flag. Each response applies only
 * one kind of change, chosen in this order: full batch, then updates, then removals. When removals
 * leave fewer than ten members, the listener asks the presenter to rejoin.
 */
package com.lanlalin.blockymods.view.fragment.partyhall;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.team.listener.PartyListCallback;
import com.lanlalin.team.teammgr.PartyListResponse;
import com.lanlalin.team.teammgr.TeamMember;
import com.lanlalin.team.teammgr.TeamMemberBatch;
import com.lanlalin.team.teammgr.TeamMemberList;
import com.lanlalin.team.teammgr.PartyRemoves;

import io.grpc.Status;

import java.util.Iterator;
import java.util.List;

import rx.Observable;

class PartyTeamListener implements PartyListCallback {
    final PartyHallPresenter presenter;
    final ObservableField loadingFlag;
    final List members;
    final Context context;
    final PartyAuthInfo authInfo;

    PartyTeamListener(PartyHallPresenter presenter, ObservableField field, List list, Context context, PartyAuthInfo info) {
        this.presenter = presenter;
        this.loadingFlag = field;
        this.members = list;
        this.context = context;
        this.authInfo = info;
    }

    @Override
    public void onPartyListNext(PartyListResponse response) {
        DialogUtils.newsInstant().hideLoadingDialog();
        loadingFlag.set(false);
        if (response != null) {
            TeamMemberBatch batch = response.getParties();
            TeamMemberList updates = response.getUpdates();
            PartyRemoves removes = response.getRemoves();
            // A full batch replaces the list; otherwise updates or removals are applied in place
            if (batch != null && !(batch.getMembersList().isEmpty())) {
                members.clear();
                members.addAll(batch.getMembersList());
            } else if (updates != null && !(updates.getMembersList().isEmpty())) {
                // Updates are matched by nickname; a member who is not already in the list is not
                // added.
                Observable.from(updates.getMembersList()).subscribe(member -> replaceMember(members, (TeamMember) member));
            } else if (removes != null && !(removes.getIdsList().isEmpty())) {
                Observable.from(removes.getIdsList()).subscribe(id -> removeMember(members, (String)id));
                // Example: 12 members with 3 removed leaves 9, which is below 10. rejoinTeam then
                // requests the full list again, or reconnects first if the connection is
                // unavailable.
                if (members.size() < 10) {
                    presenter.rejoinTeam(context, members, loadingFlag, authInfo);
                }
            } else {
                // A response with no batch, no updates and no removals empties the list.
                members.clear();
            }
            Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.party.list");
        }
    }

    private static void replaceMember(List members, TeamMember member) {
        // Every entry with the same nickname is replaced, not only the first.
        for (int index = 0; index < members.size(); index++) {
            if (member.getNickname().equals(((TeamMember)members.get(index)).getNickname())) {
                members.set(index, member);
            }
        }
    }

    /**
     * Removal ids are compared with nicknames. Using the iterator removes every match without a
     * ConcurrentModificationException.
     */
    private static void removeMember(List members, String id) {
        Iterator iterator = members.iterator();
        while (iterator.hasNext()) {
            if (id.equals(((TeamMember)iterator.next()).getNickname())) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onPartyListError(Status status) {
        DialogUtils.newsInstant().hideLoadingDialog();
        loadingFlag.set(false);
        // Only UNAVAILABLE and UNKNOWN show a tip; any other code just ends the loading state.
        switch (status.getCode()) {
            case UNAVAILABLE:
                TipToastUtils.showNegativeTip(context, R.string.team_disconnected_with_the_server);
                break;
            case UNKNOWN:
                TipToastUtils.showNegativeTip(context, R.string.time_out);
                break;
            default:
        }
    }

    @Override
    public void onPartyListCompleted() {
        DialogUtils.newsInstant().hideLoadingDialog();
        loadingFlag.set(false);
    }
}
