/*
 * Hosts the Christmas campaign screen. The base activity inflates the activity_christmas layout
 * and asks for a view model. It then hands both to bindViewModel, which casts them to the
 * Christmas binding and view model types and attaches the model to the layout. Each resume records
 * an analytics event.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityChristmasBinding;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;

public class ChristmasActivity extends BaseActivity {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindBindingToModel((ActivityChristmasBinding) binding, (ChristmasViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_christmas;
    }

    protected ChristmasViewModel createViewModel() {
        // The boolean extra is read with a default of false, so an intent started without it
        // passes false to the view model.
        return new ChristmasViewModel(this, getIntent().getBooleanExtra("christmas.is.main", false), (ActivityChristmasBinding) binding);
    }

    protected void bindBindingToModel(ActivityChristmasBinding binding, ChristmasViewModel model) {
        binding.setViewModel(model);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onEvent(ChristmasActivity.this, "act_showtime");
    }

}
