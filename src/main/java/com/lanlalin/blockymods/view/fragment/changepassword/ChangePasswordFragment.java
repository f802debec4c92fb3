/*
 * Hosts the password screen. The template base builds it through getLayoutId, getViewModel and
 * bindViewModel, which inflate fragment_change_password, create a ChangePasswordViewModel and
 * attach it to the generated binding. The right toolbar button is the submit action. It picks
 * between changing an existing password and setting a first one from the account's hasPassword
 * flag. Resume and pause are also reported to the analytics agent.
 */
package com.lanlalin.blockymods.view.fragment.changepassword;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentChangePasswordBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class ChangePasswordFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindViewModelToBinding((FragmentChangePasswordBinding) binding, (ChangePasswordViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    protected ChangePasswordViewModel createViewModel() {
        // The fragment's context is handed over, and the view model later casts it to Activity to
        // close the screen after a successful request.
        return new ChangePasswordViewModel(context);
    }


    protected void bindViewModelToBinding(FragmentChangePasswordBinding binding, ChangePasswordViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // The flag is read on each click, so only one of the view model's two forms is validated
        // and sent, and input typed into the other form is ignored.
        if (AccountCenter.newInstance().hasPassword.get()) {
            ((ChangePasswordViewModel) viewModel).submitChangePassword();
        } else {
            ((ChangePasswordViewModel) viewModel).submitSetPassword();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent sees matching start and end
        // events for this screen.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
