/*
 * Adapts HelpDetailItemViewModel.toggleAnswer to an RxJava Action0; each row's toggleCommand gets
 * its own instance from create, so a call flips only that row.
 */
package com.lanlalin.blockymods.view.fragment.helpdetail;

import rx.functions.Action0;

final class ToggleAnswerAction implements Action0 {
    private final HelpDetailItemViewModel viewModel;

    private ToggleAnswerAction(HelpDetailItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.toggleAnswer();
    }

    public static Action0 create(HelpDetailItemViewModel viewModel) {
        return new ToggleAnswerAction(viewModel);
    }
}
