/*
 * Screen for changing the nickname. It supplies the fragment_change_name layout and a
 * ChangeNameViewModel, and binds them. The right title-bar button asks the view model to show the
 * change dialog instead of submitting directly. Resume and pause are reported to MobclickAgent.
 */
package com.lanlalin.blockymods.view.fragment.changename;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentChangeNameBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class ChangeNameFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding, ViewModel viewModel) {
        bindBinding((FragmentChangeNameBinding) viewDataBinding, (ChangeNameViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_name;
    }

    /**
     * The view model's constructor starts the free-change status request, so each call here issues
     * a new request.
     */
    protected ChangeNameViewModel createViewModel() {
        return new ChangeNameViewModel(context);
    }

    protected void bindBinding(FragmentChangeNameBinding binding, ChangeNameViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        ((ChangeNameViewModel) viewModel).showChangeDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
