/*
 * Passes the key count from the repository to ChestViewModel.updateIntegral, which stores it and
 * rebuilds the "count/need" progress text.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import com.lanlalin.common.interfaces.OnDataListener;

final class IntegralListener implements OnDataListener {
    private final ChestViewModel viewModel;

    private IntegralListener(ChestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static OnDataListener create(ChestViewModel viewModel) {
        return new IntegralListener(viewModel);
    }

    @Override
    public void onSuccess(Object object) {
        viewModel.updateIntegral((Integer) object);
    }
}
