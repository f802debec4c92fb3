/*
 * Adapts a row's select command to an RxJava Action0. Each call toggles that row's selection
 * through toggleSelect.
 */
package com.lanlalin.blockymods.view.dialog.campaignbet;

import rx.functions.Action0;

final class ToggleSelectAction implements Action0 {
    private final CampaignBetItemViewModel viewModel;

    private ToggleSelectAction(CampaignBetItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(CampaignBetItemViewModel viewModel) {
        return new ToggleSelectAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.toggleSelect();
    }
}
