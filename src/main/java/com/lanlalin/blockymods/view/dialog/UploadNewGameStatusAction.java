/*
 * RxJava 2 Consumer that passes each value from the download stream to
 * UploadNewGameDialog.onStatusChanged.
 */
package com.lanlalin.blockymods.view.dialog;

import io.reactivex.functions.Consumer;

import zlc.season.rxdownload3.core.Status;

final class UploadNewGameStatusAction implements Consumer {
    private final UploadNewGameDialog dialog;

    private UploadNewGameStatusAction(UploadNewGameDialog dialog) {
        this.dialog = dialog;
    }

    public static Consumer create(UploadNewGameDialog dialog) {
        return new UploadNewGameStatusAction(dialog);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast to the rxdownload3 Status type throws ClassCastException for any other value.
        dialog.onStatusChanged((Status) obj);
    }
}
