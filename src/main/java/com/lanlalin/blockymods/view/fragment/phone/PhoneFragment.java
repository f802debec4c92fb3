/*
 * Shows the phone-binding screen by binding a PhoneViewModel to the fragment_phone layout through
 * the generated PhoneBinding. Resume and pause are forwarded to MobclickAgent for analytics
 * session timing.
 */
package com.lanlalin.blockymods.view.fragment.phone;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.PhoneBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class PhoneFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The casts assume the framework passes the fragment_phone binding and the view model from
        // createViewModel.
        bindLayout((PhoneBinding) binding, (PhoneViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone;
    }

    protected PhoneViewModel createViewModel() {
        // Unlike the pay screen, this screen reads no arguments; all the phone data comes from
        // AccountCenter.
        return new PhoneViewModel(context);
    }

    protected void bindLayout(PhoneBinding binding, PhoneViewModel viewModel) {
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
