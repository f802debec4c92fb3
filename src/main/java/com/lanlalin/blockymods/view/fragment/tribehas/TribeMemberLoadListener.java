/*
 * Sits between the member request and the list's listener. On success it sorts members by
 * experience, highest first, passes them on, saves them, records the viewer's role in TribeCenter
 * and refreshes each member's chat info. It then sends on the tribe-has token, so registered
 * TribeInfoModel instances reload the tribe detail. Errors pass through unchanged.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.TribeMemberUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.entity.TribeMember;

import java.util.Collections;
import java.util.List;

class TribeMemberLoadListener extends OnResponseListener {
    final TribeMemberListModel listModel;
    final OnResponseListener listener;

    TribeMemberLoadListener(TribeMemberListModel listModel, OnResponseListener listener) {
        this.listModel = listModel;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        handleMembers((List<TribeMember>) result);
    }

    // Sorts by experience, highest first
    static int compareExperience(TribeMember o1, TribeMember o2) {
        if (o1.getExperience() == o2.getExperience()) {
            return 0;
        }
        // Returns only -1, 0 or 1; e.g. experience 120 against 80 gives -1, so 120 sorts first.
        return o1.getExperience() - o2.getExperience() > 0 ? -1 : 1;
    }

    public void handleMembers(List<TribeMember> members) {
        // Sorts the received list in place first, so the listener, the saved copy and the loop all
        // see the same order.
        Collections.sort(members, TribeMemberLoadListener::compareExperience);

        listener.onSuccess(members);
        TribeMemberUtils.getInstance().saveMembers(members);

        for (TribeMember member : members) {
            if (member.getUserId() == AccountCenter.newInstance().userId.get()) {
                // Records the viewer's own role, which TribeMemberItemViewModel reads to choose
                // which menu to show.
                TribeCenter.newInstance().tribeRole.set(member.getRole());
            }
            RongChatUtils.refreshGroupUserInfo(TribeCenter.newInstance().tribeClanId.get(), member.getUserId(), member.getNickName());
        }

        // Sent once after every member is processed, on each successful load.
        Messenger.getDefault().sendNoMsg("token.tribe.has");
    }

    @Override
    public void onError(int errorCode, String message) {
        listener.onError(errorCode, message);
    }

    @Override
    public void onServerError(int code) {
        listener.onServerError(code);
    }
}
