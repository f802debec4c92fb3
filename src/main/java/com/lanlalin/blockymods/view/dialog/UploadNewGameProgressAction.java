/*
 * RxJava 2 Consumer that hands every received value, of any type, to
 * UploadNewGameDialog.stopDownload.
 */
package com.lanlalin.blockymods.view.dialog;

import io.reactivex.functions.Consumer;

final class UploadNewGameProgressAction implements Consumer {
    private final UploadNewGameDialog dialog;

    private UploadNewGameProgressAction(UploadNewGameDialog dialog) {
        this.dialog = dialog;
    }

    public static Consumer create(UploadNewGameDialog dialog) {
        return new UploadNewGameProgressAction(dialog);
    }

    @Override
    public void accept(Object obj) throws Exception {
        dialog.stopDownload(obj);
    }
}
