/*
 * Adapter that lets a ReplyCommand open the safe centre; call forwards to the package-private
 * showSafeCenter of the captured dialog.
 */
package com.lanlalin.blockymods.view.dialog.accountsafe;

import rx.functions.Action0;

final class OpenSafeAction implements Action0 {
    private final AccountSafeDialog dialog;

    private OpenSafeAction(AccountSafeDialog dialog){
        this.dialog = dialog;
    }

    public static Action0 create(AccountSafeDialog dialog){
        return new OpenSafeAction(dialog);
    }

    @Override
    public void call() {
        dialog.showSafeCenter();
    }
}
