/*
 * Hosts the group info screen: it reads a group id from the fragment arguments, builds a
 * GroupInfoViewModel for it and binds that model to the fragment_group_info layout. On destroy it
 * sets a shared conversation click state to 1 before the base class tears down.
 */
package com.lanlalin.blockymods.view.fragment.groupinfo;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentGroupInfoBinding;
import com.lanlalin.blockymods.entity.ConversationClickStateHolder;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class GroupInfoFragment extends TemplateFragment {
    private long groupId;

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        applyViewModel((FragmentGroupInfoBinding) binding, (GroupInfoViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_info;
    }

    protected GroupInfoViewModel createViewModel() {
        if (getArguments() != null) {
            // The id arrives as a string and is parsed here; without arguments it stays 0, and a
            // non-numeric string throws NumberFormatException.
            groupId = Long.valueOf(getArguments().getString("key.group.id"));
        }
        return new GroupInfoViewModel(context, groupId);
    }

    protected void applyViewModel(FragmentGroupInfoBinding binding, GroupInfoViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        ConversationClickStateHolder.getInstance().setGourpIconState(1);
        super.onDestroy();
    }
}
