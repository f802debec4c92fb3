/*
 * Hosts the campaign game screen by supplying its layout id, a newly built CampaignGameViewModel
 * and a binding step that stores that model in the generated binding. createViewModel and
 * applyViewModel are protected hooks that a subclass can override to swap the model or the binding
 * step, and onResume and onPause report the screen to Umeng analytics after the base class has
 * run.
 */
package com.lanlalin.blockymods.view.fragment.campaigngame;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignGameFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class CampaignGameFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The casts need the layout to generate CampaignGameFragmentBinding and createViewModel to
        // return a CampaignGameViewModel; any mismatch throws ClassCastException here.
        applyViewModel((CampaignGameFragmentBinding) binding, (CampaignGameViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campaign_game;
    }

    protected CampaignGameViewModel createViewModel() {
        return new CampaignGameViewModel(context);
    }

    protected void applyViewModel(CampaignGameFragmentBinding binding, CampaignGameViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause below so Umeng sees when this screen is shown and left.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
