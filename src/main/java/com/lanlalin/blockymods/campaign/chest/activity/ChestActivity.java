/*
 * Shows the chest campaign screen. BaseActivity inflates activity_chest, builds a ChestViewModel
 * from this activity and its binding, and hands the model to the layout. On creation the screen
 * also sends a TCAgent event, but only when the daily campaign-entry flag check passes.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityChestBinding;
import com.lanlalin.blockymods.utils.logic.GameLogicUtils;
import com.lanlalin.common.base.app.BaseActivity;
import com.tendcloud.tenddata.TCAgent;

public class ChestActivity extends BaseActivity<ActivityChestBinding, ChestViewModel> {

    @Override
    protected void bindViewModel(ActivityChestBinding binding, ChestViewModel model){
        binding.setViewModel(model);
    }

    @Override
    protected ChestViewModel getViewModel(){
        return new ChestViewModel(this, binding);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chest;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The event is sent only when checkDailyFlag returns true for this key.
        if (GameLogicUtils.checkDailyFlag(this, "is.daily.enter.campaign")) {
            TCAgent.onEvent(this, "uesr_luckybox_all");
        }

    }
}
