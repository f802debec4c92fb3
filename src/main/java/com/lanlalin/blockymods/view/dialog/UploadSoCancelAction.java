/*
 * Action0 bound to an UploadSoDialog whose call reports failure through the dialog's
 * onUpdateFailed method.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class UploadSoCancelAction implements Action0 {
    private final UploadSoDialog dialog;

    private UploadSoCancelAction(UploadSoDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(UploadSoDialog dialog) {
        return new UploadSoCancelAction(dialog);
    }

    @Override
    public void call() {
        dialog.onUpdateFailed();
    }
}
