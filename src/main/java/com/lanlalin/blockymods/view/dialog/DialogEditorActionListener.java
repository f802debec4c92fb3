/*
 * Adapts a PasswordDialog into a TextView.OnEditorActionListener, forwarding every editor action
 * from the text field to the dialog's own onEditorAction handler.
 */
package com.lanlalin.blockymods.view.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

final class DialogEditorActionListener implements TextView.OnEditorActionListener {
    private final PasswordDialog dialog;

    private DialogEditorActionListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static TextView.OnEditorActionListener create(PasswordDialog dialog) {
        return new DialogEditorActionListener(dialog);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The dialog's boolean is returned unchanged, so the dialog decides whether the key or IME
        // action counts as consumed.
        return dialog.onEditorAction(textView, actionId, keyEvent);
    }
}
