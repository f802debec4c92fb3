/*
 * Reads the list type, member list, group id and group name from the fragment arguments and hands
 * them to a GroupMemberViewModel bound to the fragment_group_member layout. TemplateFragment asks
 * getViewModel for the model and passes it back to bindViewModel. getViewModel delegates to
 * createViewModel and bindViewModel to bindLayoutViewModel, so a subclass can replace creation or
 * binding on its own.
 */
package com.lanlalin.blockymods.view.fragment.groupmember;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentGroupMemberBinding;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

import java.util.List;

public class GroupMemberFragment extends TemplateFragment {

    private List<GroupMember> members;
    private long groupId;
    private String groupName;

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindLayoutViewModel((FragmentGroupMemberBinding) binding, (GroupMemberViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_member;
    }

    protected GroupMemberViewModel createViewModel() {
        // With no arguments, type stays 0 and members, groupId and groupName keep their defaults
        // (null, 0, null), so the view model starts in create mode, which never reads members.
        int type = 0;
        if (getArguments() != null) {
            type = getArguments().getInt("groupListType");
            members = getArguments().getParcelableArrayList("key.group.view.all.member");
            groupId = getArguments().getLong("groupIdKey");
            groupName = getArguments().getString("groupNameKey");
        }
        return new GroupMemberViewModel(context, type, members, groupId, groupName);
    }

    protected void bindLayoutViewModel(FragmentGroupMemberBinding binding, GroupMemberViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
