package com.lanlalin.blockymods.view.dialog;

import android.view.View;


/**
 * Click listener that passes every click, with its view, on to the dialog's onCloseClick.
 */
final class RegisterFinishDialog$$Lambda$1 implements View.OnClickListener {
    private final RegisterFinishDialog dialog;

    private RegisterFinishDialog$$Lambda$1(RegisterFinishDialog registerFinishDialog) {
        this.dialog = registerFinishDialog;
    }

    public static View.OnClickListener create(RegisterFinishDialog registerFinishDialog) {
        return new RegisterFinishDialog$$Lambda$1(registerFinishDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCloseClick(view);
    }
}
