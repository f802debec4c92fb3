/*
 * Backs the invite tile in the member grid, a placeholder member with user id -1 rather than a
 * real person. Clicking it opens GroupMemberFragment in list type 1 with the group id and the
 * member list. That list is shared with MemberListModel, which refills it in place on each load.
 */
package com.lanlalin.blockymods.view.fragment.groupinfo;

import android.content.Context;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberFragment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteMemberItemViewModel extends ListItemViewModel {
    public ReplyCommand openInviteCommand = new ReplyCommand<>(InviteMemberClickAction.create(this));
    private List<GroupMember> members;
    private long groupId;

    @Override
    public Object getItem() {
        return getMember();
    }

    public InviteMemberItemViewModel(Context context, GroupMember item, List<GroupMember> members, long groupId) {
        super(context, item);
        this.members = members;
        this.groupId = groupId;
    }

    public GroupMember getMember() {
        return (GroupMember) super.getItem();
    }

    final void openInviteFriends() {
        Bundle bundle = new Bundle();
        bundle.putInt("groupListType", 1);
        // The cast requires the shared list to be an ArrayList at runtime.
        bundle.putParcelableArrayList("key.group.view.all.member", (ArrayList) members);
        bundle.putLong("groupIdKey", groupId);
        TemplateUtils.startTemplate(context, GroupMemberFragment.class,
                context.getString(R.string.group_invite_friends), bundle);
    }
}
