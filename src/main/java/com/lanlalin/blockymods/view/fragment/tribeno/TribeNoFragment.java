/*
 * Activity that hosts the no-tribe screen. The base class asks for a layout, a view model and a
 * binding step, and this class answers by inflating fragment_tribe_no, building a TribeNoViewModel
 * with itself as the context, and setting that model on the binding. Resume and pause report this
 * activity to the analytics agent.
 */
package com.lanlalin.blockymods.view.fragment.tribeno;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeNoBinding;
import com.lanlalin.common.base.app.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class TribeNoFragment extends BaseActivity<TribeNoBinding, TribeNoViewModel> {

    @Override
    protected void bindViewModel(TribeNoBinding tribeNoBinding, TribeNoViewModel tribeNoViewModel) {
        bindModel(tribeNoBinding, tribeNoViewModel);
    }

    @Override
    protected TribeNoViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_no;
    }

    /**
     * Protected, so a subclass can return a different view model without changing getViewModel.
     */
    protected TribeNoViewModel createViewModel() {
        return new TribeNoViewModel(this);
    }

    protected void bindModel(TribeNoBinding binding, TribeNoViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
