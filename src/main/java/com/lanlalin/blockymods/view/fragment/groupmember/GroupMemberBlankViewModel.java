/*
 * Item view model for the placeholder row whose GroupMember has user id -1; it adds nothing to
 * ListItemViewModel and keeps no selection state.
 */
package com.lanlalin.blockymods.view.fragment.groupmember;

import android.content.Context;

import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;

public class GroupMemberBlankViewModel extends ListItemViewModel<GroupMember> {

    public GroupMemberBlankViewModel(Context context, GroupMember groupMember) {
        super(context, groupMember);
    }
}
