/*
 * Hosts the recharge screen. createViewModel unpacks fragment arguments that describe a returning
 * third-party payment and passes them to RechargeViewModel, which the template base class then
 * binds to the layout. The right title-bar button opens the recharge history screen. Resume and
 * pause feed analytics, and each view-model creation logs a page-entry event.
 */
package com.lanlalin.blockymods.view.fragment.recharge;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentRechargeBinding;
import com.lanlalin.blockymods.view.fragment.rechargehistory.RechargeHistoryFragment;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class RechargeFragment extends TemplateFragment {


    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindModel((FragmentRechargeBinding) binding, (RechargeViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    protected RechargeViewModel createViewModel() {
        // These defaults apply when there are no arguments: no status dialog, no product or
        // payment-method events, and no automatic payment retry.
        String productId = null;
        String pmId = null;
        String status = null;
        boolean signatureError = false;
        Boolean isFirstTopUp = false;
        if (getArguments() != null) {
            signatureError = getArguments().getBoolean("pay.signature.error");
            // A signature error skips the remaining keys, so the model retries the payment and
            // shows no status result.
            if (!signatureError) {
                status = getArguments().getString("pay.setSignInItemView");
                productId = getArguments().getString("pay.product.id");
                pmId = getArguments().getString("pay.pm.id");
                // Bundle.getBoolean returns false for a missing key, so the first top-up flag
                // stays off unless the caller set it.
                isFirstTopUp = getArguments().getBoolean("is.first.top");
            }
        }

        FireBaseUtil.logEvent(context, "enter_topup_all");
        return new RechargeViewModel(context, signatureError, status, productId, pmId, isFirstTopUp);
    }

    protected void bindModel(FragmentRechargeBinding binding, RechargeViewModel model) {
        binding.setViewModel(model);
    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        // Opens the history as a new template screen titled from resources, after the base class
        // has handled the click.
        TemplateUtils.startTemplate(context, RechargeHistoryFragment.class, context.getString(R.string.recharge_history));
        TCAgent.onEvent(context, "topup_info");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        TCAgent.onEvent(context, "enter_recharge_page");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
