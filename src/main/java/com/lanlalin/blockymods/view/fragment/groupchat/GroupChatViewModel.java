/*
 * Holds the state of the group chat screen: the list layout, the paged group list model and an
 * isEmpty flag. The list model receives that flag and sets it after each load. openMemberCommand
 * opens the member picker with groupListType 0 to start a new group chat.
 */
package com.lanlalin.blockymods.view.fragment.groupchat;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

public class GroupChatViewModel extends ViewModel {

    public ReplyCommand openMemberCommand = new ReplyCommand(GroupChatViewModelAction.create(this));
    public GroupChatListLayout listLayout = new GroupChatListLayout();
    public GroupChatListModel groupList;
    public ObservableField<Boolean> isEmpty = new ObservableField<>();
    private Context context;

    public GroupChatViewModel(Context context) {
        this.context = context;
        // It starts false, so the empty state stays hidden until the first page reports no groups.
        isEmpty.set(false);
        groupList = new GroupChatListModel(context, R.string.no_data, isEmpty);
    }

    final void openMemberList() {
        Bundle args = new Bundle();
        args.putInt("groupListType", 0);
        TemplateUtils.startTemplate(context, GroupMemberFragment.class, context.getString(R.string.start_group_chat), args);
    }
}
