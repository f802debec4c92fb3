/*
 * Hosts the campaign integral rank screen by giving TemplateFragment the
 * fragment_campaign_integral_rank layout and a new CampaignIntegralRankViewModel, then attaching
 * that view model to the generated binding in bindViewModel. Analytics session timing goes to
 * MobclickAgent on resume and pause.
 */
package com.lanlalin.blockymods.view.fragment.campaignrank;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignIntegralRankFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class CampaignIntegralRankFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts assume the binding was inflated from fragment_campaign_integral_rank and the
        // view model came from createViewModel; any other type throws ClassCastException here.
        bindFragmentViewModel((CampaignIntegralRankFragmentBinding) binding, (CampaignIntegralRankViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campaign_integral_rank;
    }


    /**
     * Protected, so a subclass can return a different CampaignIntegralRankViewModel, and
     * getViewModel will hand that one out.
     */
    protected CampaignIntegralRankViewModel createViewModel() {
        return new CampaignIntegralRankViewModel(context);
    }


    protected void bindFragmentViewModel(CampaignIntegralRankFragmentBinding binding, CampaignIntegralRankViewModel viewModel){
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
