package com.lanlalin.blockymods.view.fragment.preheat;

import rx.functions.Action0;

/**
 * Command action that forwards a click to PreheatViewModel2.goToCampaign.
 */
final class CampaignAction implements Action0 {
    private final PreheatViewModel2 viewModel;

    private CampaignAction(PreheatViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(PreheatViewModel2 viewModel) {
        return new CampaignAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.goToCampaign();
    }
}
