/*
 * Click listener that captures an UnbindPhoneDialog, its data binding and a Context when it is
 * created. On each click it calls the dialog's onSubmitClick with the binding, the context and the
 * clicked view, in that order. Only create can build one, since the constructor is private.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.view.View;

import com.lanlalin.blockymods.databinding.UnbindPhoneDialogBinding;


final class UnbindPhoneSubmitListener implements View.OnClickListener {
    private final UnbindPhoneDialog dialog;
    private final UnbindPhoneDialogBinding binding;
    private final Context context;

    private UnbindPhoneSubmitListener(UnbindPhoneDialog unbindPhoneDialog, UnbindPhoneDialogBinding unbindPhoneDialogBinding, Context context) {
        this.dialog = unbindPhoneDialog;
        this.binding = unbindPhoneDialogBinding;
        this.context = context;
    }

    public static View.OnClickListener create(UnbindPhoneDialog unbindPhoneDialog, UnbindPhoneDialogBinding unbindPhoneDialogBinding, Context context) {
        return new UnbindPhoneSubmitListener(unbindPhoneDialog, unbindPhoneDialogBinding, context);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSubmitClick(this.binding, this.context, view);
    }
}
