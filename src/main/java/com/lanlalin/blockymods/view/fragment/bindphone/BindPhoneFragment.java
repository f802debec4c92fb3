/*
 * Supplies the layout and view model a TemplateFragment needs for the phone-binding screen, then
 * sets that view model on the generated binding. onResume and onPause also report the page to
 * Umeng analytics as a pair.
 */
package com.lanlalin.blockymods.view.fragment.bindphone;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.BindPhoneFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机绑定
 */
public class BindPhoneFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The casts hold only while getViewModel returns a BindPhoneViewModel and the layout
        // generates a BindPhoneFragmentBinding; anything else throws ClassCastException here.
        attachViewModel(((BindPhoneFragmentBinding) binding), (BindPhoneViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        // A new view model is built on each call, so its form starts empty.
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_phone;
    }

    protected BindPhoneViewModel createViewModel() {
        return new BindPhoneViewModel(context);
    }

    protected void attachViewModel(BindPhoneFragmentBinding binding, BindPhoneViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with the onPause call below so Umeng sees matching start and end
        // events.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
