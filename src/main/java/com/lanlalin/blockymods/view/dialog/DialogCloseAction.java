/*
 * Adapts a HelpContactDialog to an RxJava Action0: each call runs the dialog's sendEmail, so a
 * bound command can trigger it.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class DialogCloseAction implements Action0 {
    private final HelpContactDialog target;

    private DialogCloseAction(HelpContactDialog target) {
        this.target = target;
    }

    public static Action0 of(HelpContactDialog helpContactDialog) {
        return new DialogCloseAction(helpContactDialog);
    }

    @Override
    public void call() {
        target.sendEmail();
    }
}
