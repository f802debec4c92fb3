/*
 * Adapter that lets a ReplyCommand close an AccountSafeDialog; call dismisses the dialog captured
 * at creation.
 */
package com.lanlalin.blockymods.view.dialog.accountsafe;

import rx.functions.Action0;

final class DismissAction implements Action0 {
    private final AccountSafeDialog dialog;

    private DismissAction(AccountSafeDialog dialog){
        this.dialog = dialog;
    }

    public static Action0 create(AccountSafeDialog dialog){
        return new DismissAction(dialog);
    }

    @Override
    public void call() {
        dialog.dismiss();
    }
}
