/*
 * RxJava Action0 bound to one GetContributionDialog; calling it cancels the dialog, which is how
 * the dialog's cancelCommand closes it.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class GetContributionCancelAction implements Action0 {
    private final GetContributionDialog dialog;

    private GetContributionCancelAction(GetContributionDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(GetContributionDialog dialog) {
        return new GetContributionCancelAction(dialog);
    }

    @Override
    public void call() {
        dialog.cancel();
    }
}
