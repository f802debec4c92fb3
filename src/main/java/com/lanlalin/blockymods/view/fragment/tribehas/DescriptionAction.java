/*
 * Wraps TribeHasViewModel.showDescription as an RxJava Action0 for descriptionCommand; the private
 * constructor leaves create as the only factory.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class DescriptionAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private DescriptionAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new DescriptionAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.showDescription();
    }
}
