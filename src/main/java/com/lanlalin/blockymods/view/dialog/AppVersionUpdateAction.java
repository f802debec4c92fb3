/*
 * Wraps an AppVersionViewModel as an Action0 so that a ReplyCommand can run it. Its call method
 * forwards to onUpdateClick, which opens the store URL.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class AppVersionUpdateAction implements Action0 {
    private final AppVersionDialog.AppVersionViewModel viewModel;

    private AppVersionUpdateAction(AppVersionDialog.AppVersionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(AppVersionDialog.AppVersionViewModel viewModel) {
        return new AppVersionUpdateAction(viewModel);
    }

    @Override
    public void call() {
          this.viewModel.onUpdateClick();
    }
}
