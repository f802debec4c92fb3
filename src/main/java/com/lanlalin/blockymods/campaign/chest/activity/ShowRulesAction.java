/*
 * Adapts the rules command to ChestViewModel.showRules, which opens the chest rule dialog through
 * DialogUtils.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import rx.functions.Action0;

final class ShowRulesAction implements Action0 {
    private final ChestViewModel viewModel;

    private ShowRulesAction(ChestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChestViewModel viewModel) {
        return new ShowRulesAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.showRules();
    }
}
