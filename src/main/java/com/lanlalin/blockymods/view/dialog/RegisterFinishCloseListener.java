/*
 * Click listener that forwards every click, with the clicked view, to onCloseClick of the
 * RegisterFinishDialog it was made for. The constructor is private, so instances come only from
 * the static create method.
 */
package com.lanlalin.blockymods.view.dialog;

import android.view.View;


final class RegisterFinishCloseListener implements View.OnClickListener {
    private final RegisterFinishDialog dialog;

    private RegisterFinishCloseListener(RegisterFinishDialog registerFinishDialog) {
        this.dialog = registerFinishDialog;
    }

    public static View.OnClickListener create(RegisterFinishDialog registerFinishDialog) {
        return new RegisterFinishCloseListener(registerFinishDialog);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onCloseClick(view);
    }
}
