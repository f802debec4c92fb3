/*
 * Wraps an AdsDressRewardDialog as an RxJava Action0 whose call simply dismisses that dialog, for
 * use where a no-argument callback is expected.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class DismissDialogAction implements Action0 {
    private final AdsDressRewardDialog dialog;

    private DismissDialogAction(AdsDressRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(AdsDressRewardDialog dialog) {
        return new DismissDialogAction(dialog);
    }

    @Override
    public void call() {
        dialog.dismiss();
    }
}
