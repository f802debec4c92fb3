/*
 * Receives the diamond box state from the repository and passes it to
 * ChestViewModel.bindDiamondBox, which updates the diamond price, timer and count fields.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import com.lanlalin.blockymods.entity.ChestBoxInfo;
import com.lanlalin.common.interfaces.OnDataListener;

final class DiamondBoxInfoListener implements OnDataListener {
    private final ChestViewModel viewModel;

    private DiamondBoxInfoListener(ChestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static OnDataListener create(ChestViewModel viewModel) {
        return new DiamondBoxInfoListener(viewModel);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast assumes ChestViewModel only passes this listener to a request returning
        // ChestBoxInfo.
        viewModel.bindDiamondBox((ChestBoxInfo) object);
    }
}
