/*
 * Hosts the campaign points-reward screen. The template base class asks for a layout and a view
 * model, and the view model created here is kept in a field and bound to the generated binding.
 * Resume and pause are reported to Umeng analytics, and a back press also asks the view model to
 * settle the campaign's points reward.
 */
package com.lanlalin.blockymods.view.fragment.campaignIntegral;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignIntegralRewardBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class CampaignIntegralRewardFragment extends TemplateFragment {
    private CampaignIntegralRewardViewModel viewModel;

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindDataToView((CampaignIntegralRewardBinding) binding, (CampaignIntegralRewardViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        // Going through createViewModel stores the instance in the field that onBackPressed uses,
        // so the base class must have called this before any back press.
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campaign_integral_reward;
    }

    protected CampaignIntegralRewardViewModel createViewModel() {
        viewModel = new CampaignIntegralRewardViewModel(context);
        return viewModel;
    }

    protected void bindDataToView(CampaignIntegralRewardBinding binding, CampaignIntegralRewardViewModel viewModel) {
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


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        viewModel.subtractIntegralReward2();
    }
}
