/*
 * Wraps a GameDetailViewModel in an RxJava 1 Action0. Every call is forwarded to
 * requestStoragePermission, so a bound command or callback can trigger that method with no
 * arguments.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import rx.functions.Action0;

final class GameDetailStoragePermissionAction implements Action0 {
    private final GameDetailViewModel viewModel;

    private GameDetailStoragePermissionAction(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameDetailViewModel viewModel) {
        return new GameDetailStoragePermissionAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.requestStoragePermission();
    }
}
