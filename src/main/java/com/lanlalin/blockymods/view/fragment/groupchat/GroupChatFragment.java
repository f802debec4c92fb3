/*
 * Shows the list of chat groups inside the template host: getViewModel builds a
 * GroupChatViewModel, and bindViewModel attaches it to the layout's binding. The title bar's right
 * button opens the group member screen with groupListType 0 and the start-group-chat title. That
 * is the same launch the view model's openMemberList performs.
 */
package com.lanlalin.blockymods.view.fragment.groupchat;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentGroupChatBinding;
import com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberFragment;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.TemplateUtils;

public class GroupChatFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // These casts rely on the base class pairing this layout's binding with the view model
        // from getViewModel.
        bindChat((FragmentGroupChatBinding) binding, (GroupChatViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    public void onRightButtonClick(View v) {
        Bundle bundle = new Bundle();
        // Passes the same groupListType value 0 that GroupChatViewModel.openMemberList sends.
        bundle.putInt("groupListType", 0);
        TemplateUtils.startTemplate(context, GroupMemberFragment.class, getString(R.string.start_group_chat), bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_chat;
    }

    protected GroupChatViewModel createViewModel() {
        return new GroupChatViewModel(context);
    }

    protected void bindChat(FragmentGroupChatBinding binding, GroupChatViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
