/*
 * Wraps DressViewModel.refreshDecorations as an RxJava Action0 for the refresh-decoration message,
 * which starts a one-second delayed reset of slots and worn parts.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressRefreshDecorationAction implements Action0 {
    private final DressViewModel viewModel;

    private DressRefreshDecorationAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressRefreshDecorationAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.refreshDecorations();
    }
}
