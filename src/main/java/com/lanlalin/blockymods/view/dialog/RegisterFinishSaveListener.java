/*
 * Click listener that binds a RegisterFinishDialog to a Context and a data binding at creation
 * time. On each click it calls the dialog's onSaveClick with those two and the clicked view. The
 * constructor is private, so instances come from create, which returns the plain
 * View.OnClickListener type.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.view.View;

import com.lanlalin.blockymods.databinding.RegisterFinishDialogBinding;


final class RegisterFinishSaveListener implements View.OnClickListener {
    private final RegisterFinishDialog dialog;
    private final Context context;
    private final RegisterFinishDialogBinding binding;

    private RegisterFinishSaveListener(RegisterFinishDialog registerFinishDialog, Context context, RegisterFinishDialogBinding registerFinishDialogBinding) {
        this.dialog = registerFinishDialog;
        this.context = context;
        this.binding = registerFinishDialogBinding;
    }

    public static View.OnClickListener create(RegisterFinishDialog registerFinishDialog, Context context, RegisterFinishDialogBinding registerFinishDialogBinding) {
        return new RegisterFinishSaveListener(registerFinishDialog, context, registerFinishDialogBinding);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSaveClick(this.context, this.binding, view);
    }
}
