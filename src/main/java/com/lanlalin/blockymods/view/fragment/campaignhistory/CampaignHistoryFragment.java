package com.lanlalin.blockymods.view.fragment.campaignhistory;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignHistoryFragmentBinding;
import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

/**
 * Template-hosted page listing past campaign bets. The header row of the game list opens it for
 * logged-in users.
 */
public class CampaignHistoryFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // These casts hold only while createViewModel returns CampaignHistoryViewModel2 and the
        // layout binds to CampaignHistoryFragmentBinding.
        applyViewModel((CampaignHistoryFragmentBinding) binding, (CampaignHistoryViewModel2) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campaign_history;
    }

    protected CampaignHistoryViewModel2 createViewModel() {
        return new CampaignHistoryViewModel2(context);
    }

    protected void applyViewModel(CampaignHistoryFragmentBinding binding, CampaignHistoryViewModel2 viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        // Runs on every resume, not just the first display, after the analytics call.
        CampaignCenter.newInstance().subtractBetUpdateResult();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
