/*
 * Hosts the tribe setting screen: the template base class asks for a layout id and a view model,
 * then hands the inflated binding and that model back to bindViewModel, which attaches the model
 * to the layout. Umeng session tracking follows the fragment's resume and pause.
 */
package com.lanlalin.blockymods.view.fragment.tribesetting;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeSettingFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class TribeSettingFragment extends TemplateFragment {


    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts rely on the base class passing the binding for fragment_tribe_setting and the
        // model from getViewModel. Any other type throws ClassCastException.
        bindSettingView((TribeSettingFragmentBinding) binding, (TribeSettingViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_setting;
    }

    protected TribeSettingViewModel createViewModel() {
        return new TribeSettingViewModel(context);
    }

    protected void bindSettingView(TribeSettingFragmentBinding tribeSettingFragmentBinding, TribeSettingViewModel tribeSettingViewModel) {
        tribeSettingFragmentBinding.setViewModel(tribeSettingViewModel);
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
