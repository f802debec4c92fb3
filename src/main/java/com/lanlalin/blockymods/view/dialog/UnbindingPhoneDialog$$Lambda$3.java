package com.lanlalin.blockymods.view.dialog;

import android.view.View;


/**
 * Click listener that passes every click, with its view, on to UnbindPhoneDialog.onConfirmClick.
 */
final class UnbindingPhoneDialog$$Lambda$3 implements View.OnClickListener {
    private final UnbindPhoneDialog dialog;

    private UnbindingPhoneDialog$$Lambda$3(UnbindPhoneDialog unbindPhoneDialog) {
        this.dialog = unbindPhoneDialog;
    }

    public static View.OnClickListener create(UnbindPhoneDialog unbindPhoneDialog) {
        return new UnbindingPhoneDialog$$Lambda$3(unbindPhoneDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onConfirmClick(view);
    }
}
