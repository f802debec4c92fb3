/*
 * Hosts the password reset by email screen. Its overrides give the base fragment the
 * fragment_forget_password_by_email layout, a ForgetPasswordByEmailViewModel built from the
 * fragment's context, and a bind step that sets that model on the generated binding. Resume and
 * pause are reported to Umeng analytics for page tracking.
 */
package com.lanlalin.blockymods.view.fragment.forgetpasswordemail;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ForgetPasswordByEmailBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class ForgetPasswordByEmailFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts assume the binding and model this fragment created; any other type throws
        // ClassCastException.
        bindEmailResetModel((ForgetPasswordByEmailBinding) binding, (ForgetPasswordByEmailViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_password_by_email;
    }

    protected ForgetPasswordByEmailViewModel createViewModel() {
        return new ForgetPasswordByEmailViewModel(context);
    }

    protected void bindEmailResetModel(ForgetPasswordByEmailBinding binding, ForgetPasswordByEmailViewModel viewModel) {
        binding.setViewModel(viewModel);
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
