/*
 * Hosts the shop screen. The template base asks for a view model and a layout, this class supplies
 * a new ShopViewModel and fragment_shop, and then attaches the model to the generated binding.
 * Resume and pause are passed to the Umeng analytics agent so that time on the page is tracked.
 */
package com.lanlalin.blockymods.view.fragment.shop;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentShopBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class ShopFragment extends TemplateFragment {

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    protected ShopViewModel createViewModel() {
        return new ShopViewModel(context);
    }

    /**
     * Both casts rely on the base passing the binding inflated from getLayoutId and the model
     * returned by getViewModel.
     */
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindDataBinding((FragmentShopBinding) binding, (ShopViewModel) viewModel);
    }

    protected void bindDataBinding(FragmentShopBinding binding, ShopViewModel viewModel) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
