/*
 * Backs one real member cell in the group grid. Its click command opens that member's friend info
 * page, except for user id 32 and for the signed-in user, whose clicks do nothing.
 */
package com.lanlalin.blockymods.view.fragment.groupinfo;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

public class MemberItemViewModel extends ListItemViewModel {
    public ReplyCommand viewProfileCommand = new ReplyCommand<>(MemberClickAction.create(this));

    @Override
    public Object getItem() {
        return getMember();
    }

    public MemberItemViewModel(Context context, GroupMember item) {
        super(context, item);
    }

    public GroupMember getMember() {
        return (GroupMember) super.getItem();
    }

    final void openProfile() {
        // Reads the id from the raw item field; the intent info carries that id with type 2.
        if ((((GroupMember) item).getUserId() != 32L) && (((GroupMember) item).getUserId() != AccountCenter.newInstance().userId.get().longValue())) {
            FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(((GroupMember) item).getUserId(), 2));
        }
    }
}
