/*
 * Shows the shopping cart. The dress items arrive as a serialized list under the "dress.shop.car"
 * argument and are handed to a new ShopCarViewModel, which is then attached to the
 * fragment_shop_car binding. Resume and pause are reported to the Umeng analytics agent.
 */
package com.lanlalin.blockymods.view.fragment.shopcar;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentShopCarBinding;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ShopCarFragment extends TemplateFragment {

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_car;
    }

    /**
     * With no arguments bundle, the cart starts as an empty list. When arguments exist, the stored
     * value replaces that list through an unchecked cast, so the caller must put a serializable
     * List of ShopDecorationInfo under that key.
     */
    protected ShopCarViewModel createViewModel() {
        List<ShopDecorationInfo> items = new ArrayList<>();
        if (getArguments() != null) {
            items = (List<ShopDecorationInfo>) getArguments().getSerializable("dress.shop.car");
        }
        return new ShopCarViewModel(context, items);
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindDataBinding((FragmentShopCarBinding) binding, (ShopCarViewModel) viewModel);
    }

    protected void bindDataBinding(FragmentShopCarBinding binding, ShopCarViewModel viewModel) {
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
