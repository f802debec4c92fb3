/*
 * Displays the details of one pay record. The template base asks getViewModel for a model;
 * createDetailViewModel reads the record stored under "recharge_detail_info" in the fragment
 * arguments and wraps it in a RechargeDetailViewModel. bindViewModel then sets that model on the
 * inflated binding. Resume and pause are also reported to the Umeng analytics agent.
 */
package com.lanlalin.blockymods.view.fragment.rechargedetail;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentRechargeDetailBinding;
import com.lanlalin.blockymods.entity.PayRecordInfo;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class RechargeDetailFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts hold only if the layout generates FragmentRechargeDetailBinding and
        // getViewModel returns a RechargeDetailViewModel.
        bindDetailBinding((FragmentRechargeDetailBinding) binding, (RechargeDetailViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createDetailViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_detail;
    }

    protected RechargeDetailViewModel createDetailViewModel() {
        // This key must match the one written by RechargeHistoryItemViewModel.openDetail. If the
        // fragment has no arguments, getArguments returns null and this line throws.
        PayRecordInfo payRecord = (PayRecordInfo) getArguments().getSerializable("recharge_detail_info");
        return new RechargeDetailViewModel(context, payRecord);
    }

    protected void bindDetailBinding(FragmentRechargeDetailBinding binding, RechargeDetailViewModel viewModel) {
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
