/*
 * Action0 bound to an UploadApkDialog whose call shows the dialog's download-failed state through
 * showDownloadFailed.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class UploadApkCancelAction implements Action0 {
    private final UploadApkDialog dialog;

    private UploadApkCancelAction(UploadApkDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(UploadApkDialog dialog) {
        return new UploadApkCancelAction(dialog);
    }

    @Override
    public void call() {
        dialog.showDownloadFailed();
    }
}
