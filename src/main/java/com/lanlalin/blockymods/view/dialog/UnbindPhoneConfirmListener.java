/*
 * Turns a click into a call to the dialog's confirm handler, and is built only through the static
 * factory.
 */
package com.lanlalin.blockymods.view.dialog;

import android.view.View;


/**
 * Click listener that passes every click, with its view, on to UnbindPhoneDialog.onConfirmClick.
 */
final class UnbindPhoneConfirmListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime, so the dialog stays referenced while a view keeps this
     * listener.
     */
    private final UnbindPhoneDialog dialog;

    private UnbindPhoneConfirmListener(UnbindPhoneDialog unbindPhoneDialog) {
        this.dialog = unbindPhoneDialog;
    }

    public static View.OnClickListener create(UnbindPhoneDialog unbindPhoneDialog) {
        return new UnbindPhoneConfirmListener(unbindPhoneDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onConfirmClick(view);
    }
}
