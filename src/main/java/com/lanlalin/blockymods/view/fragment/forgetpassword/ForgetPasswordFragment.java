/*
 * Hosts the phone-based password reset screen. Its overrides give the base fragment the
 * fragment_forget_password layout, a ForgetPasswordViewModel made from the fragment's context, and
 * a bind step that puts that model on the generated binding. Resume and pause are reported to
 * Umeng analytics.
 */
package com.lanlalin.blockymods.view.fragment.forgetpassword;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ForgetPasswordBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class ForgetPasswordFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts assume the binding and model this fragment created, so other types throw
        // ClassCastException.
        bindForgetPasswordModel((ForgetPasswordBinding) binding, (ForgetPasswordViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_password;
    }

    protected ForgetPasswordViewModel createViewModel() {
        return new ForgetPasswordViewModel(context);
    }

    protected void bindForgetPasswordModel(ForgetPasswordBinding binding, ForgetPasswordViewModel viewModel) {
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
