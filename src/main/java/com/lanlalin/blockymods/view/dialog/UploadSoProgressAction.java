/*
 * Action1 that feeds each emitted DownloadProgress to the SoViewModel's onProgress handler.
 */
package com.lanlalin.blockymods.view.dialog;

import com.lanlalin.blockymods.entity.DownloadProgress;

import rx.functions.Action1;

final class UploadSoProgressAction implements Action1 {
    private final UploadSoDialog.SoViewModel handler;

    private UploadSoProgressAction(UploadSoDialog.SoViewModel handler) {
        this.handler = handler;
    }

    public static Action1 create(UploadSoDialog.SoViewModel handler) {
        return new UploadSoProgressAction(handler);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything but a DownloadProgress.
        handler.onProgress((DownloadProgress) obj);
    }
}
