/*
 * Action0 bound to an UploadApkDialog whose call switches the dialog to its success state through
 * showDownloadSuccess.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class UploadApkStartAction implements Action0 {
    private final UploadApkDialog dialog;

    private UploadApkStartAction(UploadApkDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(UploadApkDialog dialog) {
        return new UploadApkStartAction(dialog);
    }

    @Override
    public void call() {
        dialog.showDownloadSuccess();
    }
}
