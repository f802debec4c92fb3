/*
 * Action1 that feeds each emitted DownloadProgress to the ApkViewModel's onProgress handler.
 */
package com.lanlalin.blockymods.view.dialog;

import com.lanlalin.blockymods.entity.DownloadProgress;

import rx.functions.Action1;

final class UploadApkProgressAction implements Action1 {
    private final UploadApkDialog.ApkViewModel handler;

    private UploadApkProgressAction(UploadApkDialog.ApkViewModel handler) {
        this.handler = handler;
    }

    public static Action1 create(UploadApkDialog.ApkViewModel handler) {
        return new UploadApkProgressAction(handler);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything but a DownloadProgress.
        handler.onProgress((DownloadProgress) obj);
    }
}
