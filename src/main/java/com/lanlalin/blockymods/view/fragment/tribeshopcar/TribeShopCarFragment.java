/*
 * Hosts the tribe shop cart screen. It builds the view model from the goods list passed in the
 * fragment arguments and binds it to the layout from getLayoutId. The template base class asks for
 * the layout and the model, then calls bindViewModel with the inflated binding. Umeng session
 * tracking follows resume and pause.
 */
package com.lanlalin.blockymods.view.fragment.tribeshopcar;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeShopCarFragmentBinding;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TribeShopCarFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindShopCarView((TribeShopCarFragmentBinding) binding, (TribeShopCarViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_shop_car;
    }

    protected TribeShopCarViewModel createViewModel() {
        // getArguments must be non-null here. If no list is stored under this key, an empty one is
        // used so that the price total and list loading still work.
        List<TribeShopPageList> goodsList = (List<TribeShopPageList>) getArguments().getSerializable("tribe.shop.car.goods.list");
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return new TribeShopCarViewModel(context, goodsList);
    }

    protected void bindShopCarView(TribeShopCarFragmentBinding shopCarFragmentBinding, TribeShopCarViewModel tribeShopCarViewModel) {
        shopCarFragmentBinding.setViewModel(tribeShopCarViewModel);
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
