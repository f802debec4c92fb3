/*
 * Wraps RegisterDetailViewModel.submit as an rx Action0, tied to one view model at creation, since
 * create is the only way to build it.
 */
package com.lanlalin.blockymods.view.fragment.registerdetail;

import rx.functions.Action0;

final class SubmitAction implements Action0 {
    private final RegisterDetailViewModel viewModel;

    private SubmitAction(RegisterDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(RegisterDetailViewModel viewModel) {
        return new SubmitAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.submit();
    }
}
