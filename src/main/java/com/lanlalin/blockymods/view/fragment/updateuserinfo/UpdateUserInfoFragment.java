package com.lanlalin.blockymods.view.fragment.updateuserinfo;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.UpdateUserInfoFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * The user's own profile (opened from the user's own info page): picture, nick name, ID, birthday
 * and details, each row opening the screen that changes it.
 */
public class UpdateUserInfoFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        ((UpdateUserInfoFragmentBinding) binding).setViewModel((UpdateUserInfoViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return new UpdateUserInfoViewModel(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_user_info;
    }
}
