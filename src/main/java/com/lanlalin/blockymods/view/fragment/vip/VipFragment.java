/*
 * Hosts the VIP screen in the template fragment. The template asks for a view model, which is
 * built from optional payment-return arguments, and binds it to the fragment_vip layout. onResume
 * and onPause report the page to MobclickAgent, and onResume also logs a visit event to TCAgent.
 */
package com.lanlalin.blockymods.view.fragment.vip;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentVipBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class VipFragment extends TemplateFragment {

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindLayout((FragmentVipBinding) binding, (VipViewModel) viewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    /**
     * Missing arguments or missing keys leave status, productId and pmId null. VipViewModel treats
     * a null status as no payment result to show.
     */
    protected VipViewModel createViewModel() {
        String status = null;
        String productId = null;
        String pmId = null;
        if (getArguments() != null) {
            status = getArguments().getString("pay.setSignInItemView");
            productId = getArguments().getString("pay.product.id");
            pmId = getArguments().getString("pay.pm.id");
        }
        return new VipViewModel(context, status, productId, pmId);
    }

    protected void bindLayout(FragmentVipBinding binding, VipViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        TCAgent.onEvent(context, "vippage_times");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
