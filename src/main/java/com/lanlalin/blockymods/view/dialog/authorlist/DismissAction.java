/*
 * Adapts the dismiss command to an RxJava Action0. Each call closes the author list dialog through
 * its view model.
 */
package com.lanlalin.blockymods.view.dialog.authorlist;

import rx.functions.Action0;

final class DismissAction implements Action0 {
    private final AuthorListViewModel viewModel;

    private DismissAction(AuthorListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AuthorListViewModel viewModel) {
        return new DismissAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.dismissDialog();
    }
}
