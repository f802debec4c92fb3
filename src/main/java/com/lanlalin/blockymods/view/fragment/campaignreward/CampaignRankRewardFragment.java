/*
 * Hosts the campaign rank reward screen by giving TemplateFragment the
 * fragment_campaign_rank_reward layout and a new CampaignRankRewardViewModel, then attaching that
 * view model to the binding in bindViewModel. MobclickAgent session timing follows onResume and
 * onPause.
 */
package com.lanlalin.blockymods.view.fragment.campaignreward;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignRankRewardBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class CampaignRankRewardFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The casts require a CampaignRankRewardBinding and the view model from createViewModel;
        // any other pairing throws ClassCastException.
        bindFragmentViewModel((CampaignRankRewardBinding) binding, (CampaignRankRewardViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campaign_rank_reward;
    }

    protected CampaignRankRewardViewModel createViewModel() {
        return new CampaignRankRewardViewModel(context);
    }

    protected void bindFragmentViewModel(CampaignRankRewardBinding binding, CampaignRankRewardViewModel viewModel) {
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
