/*
 * Backs the remove tile, which buildMemberList adds only for the group owner. Clicking it opens
 * GroupMemberFragment in list type 2. The fragment receives the shared member list, the group id
 * and the group name captured when the tile was created.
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

public class RemoveMemberItemViewModel extends ListItemViewModel {
    public ReplyCommand removeMemberCommand = new ReplyCommand<>(RemoveMemberClickAction.create(this));
    private List<GroupMember> members;
    private long groupId;
    private String groupName;

    @Override
    public Object getItem() {
        return getMember();
    }

    public RemoveMemberItemViewModel(Context context, GroupMember item, List<GroupMember> members, long groupId, String groupName) {
        super(context, item);
        this.members = members;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public GroupMember getMember() {
        return (GroupMember) super.getItem();
    }

    final void openRemoveMembers() {
        Bundle bundle = new Bundle();
        bundle.putInt("groupListType", 2);
        // The cast requires the shared list to be an ArrayList at runtime.
        bundle.putParcelableArrayList("key.group.view.all.member", (ArrayList) members);
        bundle.putLong("groupIdKey", groupId);
        // Unlike the invite tile, this screen also receives the group name.
        bundle.putString("groupNameKey", groupName);
        TemplateUtils.startTemplate(context, GroupMemberFragment.class,
                context.getString(R.string.group_remove_friends), bundle);
    }
}
