/*
 * Passes a successful box-open result to ChestViewModel.showOpenResult, which refreshes money or
 * user info, reloads box state and shows the reward dialog.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import com.lanlalin.blockymods.entity.ChestOpenBox;
import com.lanlalin.common.interfaces.OnDataListener;

final class OpenBoxResultListener implements OnDataListener {
    private final ChestViewModel viewModel;

    private OpenBoxResultListener(ChestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static OnDataListener create(ChestViewModel viewModel) {
        return new OpenBoxResultListener(viewModel);
    }

    @Override
    public void onSuccess(Object object) {
        viewModel.showOpenResult((ChestOpenBox) object);
    }
}
