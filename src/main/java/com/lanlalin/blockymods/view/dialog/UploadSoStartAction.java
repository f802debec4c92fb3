/*
 * Action0 bound to an UploadSoDialog whose call reports success through the dialog's
 * onUpdateSuccess method.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class UploadSoStartAction implements Action0 {
    private final UploadSoDialog dialog;

    private UploadSoStartAction(UploadSoDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(UploadSoDialog dialog) {
        return new UploadSoStartAction(dialog);
    }

    @Override
    public void call() {
        dialog.onUpdateSuccess();
    }
}
