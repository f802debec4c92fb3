/*
 * Wraps a VideoDialog as an RxJava Action0. Each call() runs confirmAndDismiss, which lets
 * VideoDialog's confirmCommand notify the optional listener and then close the dialog.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import rx.functions.Action0;

final class ConfirmAndDismissCommand implements Action0{

    private final VideoDialog dialog;

    private ConfirmAndDismissCommand(VideoDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 of(final VideoDialog dialog){
        return new ConfirmAndDismissCommand(dialog);
    }

    @Override
    public void call() {
        dialog.confirmAndDismiss();
    }
}
