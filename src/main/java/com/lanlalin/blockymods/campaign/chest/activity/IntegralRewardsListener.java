/*
 * Receives the reward list, and showIntegralRewards then refreshes the adapter, sets the key
 * target from the last entry and starts the key-count request.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import com.lanlalin.blockymods.entity.ChestIntegralReward;
import com.lanlalin.common.interfaces.OnDataListener;

import java.util.List;

final class IntegralRewardsListener implements OnDataListener {
    private final ChestViewModel viewModel;

    private IntegralRewardsListener(ChestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static OnDataListener create(ChestViewModel viewModel) {
        return new IntegralRewardsListener(viewModel);
    }

    @Override
    public void onSuccess(Object object) {
        // An unchecked cast: whatever object arrives is treated as a List of ChestIntegralReward.
        viewModel.showIntegralRewards((List<ChestIntegralReward>) object);
    }
}
