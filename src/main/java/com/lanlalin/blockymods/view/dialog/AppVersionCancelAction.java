/*
 * Wraps an AppVersionViewModel as an Action0 so that a ReplyCommand can run it. Its call method
 * forwards to onCancelClick, which closes the version dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class AppVersionCancelAction implements Action0 {
    private final AppVersionDialog.AppVersionViewModel viewModel;

    private AppVersionCancelAction(AppVersionDialog.AppVersionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(AppVersionDialog.AppVersionViewModel viewModel) {
        return new AppVersionCancelAction(viewModel);
    }

    @Override
    public void call() {
          this.viewModel.onCancelClick();
    }
}
