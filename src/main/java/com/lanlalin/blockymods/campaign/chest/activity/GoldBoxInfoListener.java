/*
 * Receives the gold box state from the repository and passes it to ChestViewModel.bindGoldBox,
 * which stores it, refreshes the gold fields and records the remaining open count.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import com.lanlalin.blockymods.entity.ChestBoxInfo;
import com.lanlalin.common.interfaces.OnDataListener;

final class GoldBoxInfoListener implements OnDataListener {
    private final ChestViewModel viewModel;

    private GoldBoxInfoListener(ChestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static OnDataListener create(ChestViewModel viewModel) {
        return new GoldBoxInfoListener(viewModel);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast relies on this listener being given only to the gold box state request.
        viewModel.bindGoldBox((ChestBoxInfo) object);
    }
}
