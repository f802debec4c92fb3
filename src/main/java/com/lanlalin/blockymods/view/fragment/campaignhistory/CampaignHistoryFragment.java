/*
 * Hosts the campaign history screen, which the introductory game row opens. It supplies the
 * layout, creates a CampaignHistoryScreenViewModel and stores it in the generated binding, with
 * createViewModel and applyViewModel as protected hooks. On resume it reports the screen to Umeng
 * and calls CampaignCenter's subtractBetUpdateResult, and on pause it reports the pause.
 */
package com.lanlalin.blockymods.view.fragment.campaignhistory;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignHistoryFragmentBinding;
import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class CampaignHistoryFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // These casts hold only while createViewModel returns CampaignHistoryScreenViewModel and the
        // layout binds to CampaignHistoryFragmentBinding.
        applyViewModel((CampaignHistoryFragmentBinding) binding, (CampaignHistoryScreenViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campaign_history;
    }

    protected CampaignHistoryScreenViewModel createViewModel() {
        // context must already be set when this runs, because the screen model passes it on to its
        // list model.
        return new CampaignHistoryScreenViewModel(context);
    }

    protected void applyViewModel(CampaignHistoryFragmentBinding binding, CampaignHistoryScreenViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        // Runs on every resume, so returning to this screen from another one calls it again.
        CampaignCenter.newInstance().subtractBetUpdateResult();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
