/*
 * Click handler tied to one ChestBoxInfo. create fixes the view model and the info, and each click
 * asks that ChestViewModel to open a box from that info.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import com.lanlalin.blockymods.entity.ChestBoxInfo;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;

final class ChestBoxInfoClickListener implements OnViewClickListener {

    private final ChestViewModel viewModel;
    private final ChestBoxInfo info;

    private ChestBoxInfoClickListener(ChestViewModel viewModel, ChestBoxInfo info) {
        this.viewModel = viewModel;
        this.info = info;
    }

    public static OnViewClickListener create(ChestViewModel viewModel, ChestBoxInfo info) {
        return new ChestBoxInfoClickListener(viewModel, info);
    }

    @Override
    public void onClick(){
        viewModel.openBoxByInfo(info);
    }
}
