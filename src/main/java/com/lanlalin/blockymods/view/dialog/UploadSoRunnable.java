/*
 * Wraps an UploadSoDialog as a Runnable whose run passes it to UploadSoDialog.Uploader.onUpdating.
 * This lets that step be handed to any API that accepts a Runnable.
 */
package com.lanlalin.blockymods.view.dialog;

final class UploadSoRunnable implements Runnable{

    private final UploadSoDialog dialog;

    private UploadSoRunnable(UploadSoDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(UploadSoDialog dialog) {
        return new UploadSoRunnable(dialog);
    }

    @Override
    public void run() {
        UploadSoDialog.Uploader.onUpdating(dialog);
    }
}
