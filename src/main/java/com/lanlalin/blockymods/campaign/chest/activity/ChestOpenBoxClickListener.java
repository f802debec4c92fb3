/*
 * Click handler tied to one ChestOpenBox. create fixes the view model and the box, and each click
 * asks that ChestViewModel to show the open result for that box.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import com.lanlalin.blockymods.entity.ChestOpenBox;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;

final class ChestOpenBoxClickListener implements OnViewClickListener {

    private final ChestViewModel viewModel;
    private final ChestOpenBox box;

    private ChestOpenBoxClickListener(ChestViewModel viewModel, ChestOpenBox box) {
        this.viewModel = viewModel;
        this.box = box;
    }

    public static OnViewClickListener create(ChestViewModel viewModel, ChestOpenBox box) {
        return new ChestOpenBoxClickListener(viewModel, box);
    }

    @Override
    public void onClick(){
        viewModel.showOpenResult(box);
    }
}
