/*
 * Supplies the layout and view model for the settings screen and reports resume and pause to
 * MobclickAgent. bindViewModel casts the generic binding and view model to FragmentSettingBinding
 * and SettingViewModel, so it relies on the view model coming from createViewModel and the binding
 * from fragment_setting.
 */
package com.lanlalin.blockymods.view.fragment.setting;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentSettingBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class SettingFragment extends TemplateFragment {


    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindSettingViewModel((FragmentSettingBinding)binding, (SettingViewModel)viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * A subclass can override this to supply another SettingViewModel, because getViewModel always
     * goes through it.
     */
    protected SettingViewModel createViewModel() {
        return new SettingViewModel(context);
    }

    protected void bindSettingViewModel(FragmentSettingBinding binding, SettingViewModel viewModel) {
        binding.setViewModel(viewModel);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume and pairs with the MobclickAgent.onPause call in onPause.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
