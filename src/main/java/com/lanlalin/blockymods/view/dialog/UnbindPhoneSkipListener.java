/*
 * Turns a click into a call to the dialog's skip handler; the private constructor leaves create as
 * the only way to build one.
 */
package com.lanlalin.blockymods.view.dialog;

import android.view.View;


/**
 * Click listener that passes every click, with its view, on to UnbindPhoneDialog.onSkipClick.
 */
final class UnbindPhoneSkipListener implements View.OnClickListener {
    private final UnbindPhoneDialog dialog;

    private UnbindPhoneSkipListener(UnbindPhoneDialog unbindPhoneDialog) {
        this.dialog = unbindPhoneDialog;
    }

    public static View.OnClickListener create(UnbindPhoneDialog unbindPhoneDialog) {
        return new UnbindPhoneSkipListener(unbindPhoneDialog);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged.
        this.dialog.onSkipClick(view);
    }
}
