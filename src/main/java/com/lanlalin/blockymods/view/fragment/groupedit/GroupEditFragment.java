/*
 * Builds the group editing screen: it reads the group info, an edit type and, for type 2, an owner
 * list from the fragment arguments, then hands them to a GroupEditViewModel bound to the
 * fragment_group_name layout. The base fragment gets the model through getViewModel and later
 * passes it back to bindViewModel. bindViewModel casts both the binding and the model to their
 * concrete types.
 */
package com.lanlalin.blockymods.view.fragment.groupedit;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentGroupNameBinding;
import com.lanlalin.blockymods.entity.GroupInfoParam;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

import java.util.ArrayList;

public class GroupEditFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        applyViewModel((FragmentGroupNameBinding) binding, (GroupEditViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_name;
    }

    protected GroupEditViewModel createViewModel() {
        GroupInfoParam groupInfoParam = null;
        int editType = 0;
        ArrayList<String> ownerList = null;

        if (getArguments() != null) {
            groupInfoParam = (GroupInfoParam) getArguments().getSerializable("key.group.info");
            editType = getArguments().getInt("key.group.edit.type");
            // Owner names are read only for edit type 2; for other types ownerList stays null and
            // the view model skips the owner fields.
            if (editType == 2) {
                ownerList = getArguments().getStringArrayList("key.group.owner");
            }
        }

        // Absent arguments or a missing group info fall back to an empty GroupInfoParam, so the
        // view model never receives null here.
        if (groupInfoParam == null) {
            groupInfoParam = new GroupInfoParam();
        }

        return new GroupEditViewModel(context, groupInfoParam, editType, ownerList);
    }

    protected void applyViewModel(FragmentGroupNameBinding binding, GroupEditViewModel viewModel) {
        binding.setViewModel(viewModel);
    }
}
