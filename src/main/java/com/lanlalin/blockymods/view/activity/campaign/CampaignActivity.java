package com.lanlalin.blockymods.view.activity.campaign;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityCampaignBinding;
import com.lanlalin.common.base.app.BaseActivity;

/**
 * The event campaign screen (activity_campaign with its CampaignViewModel), which
 * CampaignManager.showCampaign opens while the app config turns the campaign on.
 */
public class CampaignActivity extends BaseActivity<ActivityCampaignBinding, CampaignViewModel> {

    @Override
    protected void bindViewModel(ActivityCampaignBinding binding, CampaignViewModel viewModel) {
        binding.setCampaign(viewModel);
    }

    @Override
    protected CampaignViewModel getViewModel() {
        return new CampaignViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campaign;
    }
}
