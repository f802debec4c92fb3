/*
 * Click listener that calls refresh on the captured ChristmasViewModel; the factory makes a new
 * instance for each view model, so a listener only refreshes the model it was created with.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import com.lanlalin.blockymods.interfaces.OnViewClickListener;

final class ChristmasViewModelRefreshListener implements OnViewClickListener {
    private final ChristmasViewModel viewModel;

    private ChristmasViewModelRefreshListener(ChristmasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static OnViewClickListener create(ChristmasViewModel viewModel) {
        return new ChristmasViewModelRefreshListener(viewModel);
    }

    @Override
    public void onClick() {
        viewModel.refresh();
    }
}
