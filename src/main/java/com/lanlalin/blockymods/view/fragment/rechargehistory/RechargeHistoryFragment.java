/*
 * Hosts the paged recharge history screen. getViewModel builds a RechargeHistoryViewModel, whose
 * list model does the loading, and bindViewModel sets that model on the generated binding. Resume
 * and pause are reported to Umeng analytics.
 */
package com.lanlalin.blockymods.view.fragment.rechargehistory;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.RechargeHistoryFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class RechargeHistoryFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // These casts rely on the layout generating RechargeHistoryFragmentBinding and on
        // getViewModel returning a RechargeHistoryViewModel.
        bindHistoryBinding((RechargeHistoryFragmentBinding) binding, (RechargeHistoryViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createHistoryViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_history;
    }

    protected RechargeHistoryViewModel createHistoryViewModel() {
        // No fragment arguments are read here; the model only needs the context.
        return new RechargeHistoryViewModel(context);
    }

    protected void bindHistoryBinding(RechargeHistoryFragmentBinding binding, RechargeHistoryViewModel viewModel) {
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
