/*
 * Wraps a VideoDialog as an RxJava Action0 whose call() runs stopAndDismiss, so VideoDialog's
 * stopCommand halts playback and then closes the dialog.
 */
package com.lanlalin.blockymods.campaign.christmas.dialog;

import rx.functions.Action0;

final class StopAndDismissCommand implements Action0{

    private final VideoDialog dialog;

    private StopAndDismissCommand(VideoDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 of(final VideoDialog dialog){
        return new StopAndDismissCommand(dialog);
    }

    @Override
    public void call() {
        dialog.stopAndDismiss();
    }
}
