/*
 * Wraps one clan member as a list row whose click opens that member's friend profile, unless the
 * row belongs to the signed-in user.
 */
package com.lanlalin.blockymods.view.fragment.tribedetail;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.TribeClanMembersBean;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

public class TribeClanMemberViewModel extends ListItemViewModel<TribeClanMembersBean> {

    /**
     * Bound to the row's click, so each tap runs openFriendProfile.
     */
    public ReplyCommand itemClickCommand = new ReplyCommand(this::openFriendProfile);

    public TribeClanMemberViewModel(Context context, TribeClanMembersBean tribeClanMembersBean) {
        // The bean and context become the inherited item and context fields that openFriendProfile
        // reads.
        super(context, tribeClanMembersBean);

    }

    /**
     * Compares the row's user id with AccountCenter's current user id; only a different id leads
     * to FriendOperations.openFriendInfo.
     */
    final void openFriendProfile() {
        // The current user's own entry opens nothing
        if (item.getUserId() != AccountCenter.newInstance().userId.get()) {
            FriendOperations.openFriendInfo(context,
                    new FriendActivityIntentInfo(item.getUserId(), 2));
        }
    }
}
