/*
 * Wraps TribeHasViewModel.openUtils as an RxJava Action0 for utilsCommand, so a bound click opens
 * the tribe shop through ActivityNavigator.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class UtilsAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private UtilsAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new UtilsAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openUtils();
    }
}
