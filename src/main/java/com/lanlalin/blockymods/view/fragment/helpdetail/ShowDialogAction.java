/*
 * Adapts HelpDetailViewModel.showDialog to an RxJava Action0 for dialogCommand; call forwards to
 * the view model passed to create each time the command runs.
 */
package com.lanlalin.blockymods.view.fragment.helpdetail;

import rx.functions.Action0;

final class ShowDialogAction implements Action0 {
    private final HelpDetailViewModel viewModel;

    private ShowDialogAction(HelpDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.showDialog();
    }

    public static Action0 create(HelpDetailViewModel viewModel) {
        return new ShowDialogAction(viewModel);
    }
}
