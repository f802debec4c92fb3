/*
 * Receives the number broadcast when a bet row is selected and passes it, cast to Integer, to a
 * row's onOtherSelected. Rows holding a different number then clear their selection.
 */
package com.lanlalin.blockymods.view.dialog.campaignbet;

import rx.functions.Action1;

final class DeselectOnOtherAction implements Action1 {
    private final CampaignBetItemViewModel viewModel;

    private DeselectOnOtherAction(CampaignBetItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(CampaignBetItemViewModel viewModel) {
        return new DeselectOnOtherAction(viewModel);
    }

    @Override
    public void call(Object object) {
        viewModel.onOtherSelected((Integer)object);
    }
}
