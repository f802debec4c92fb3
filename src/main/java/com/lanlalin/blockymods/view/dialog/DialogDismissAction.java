/*
 * Adapts a HelpContactDialog to an RxJava Action0 whose call dismisses that dialog; the private
 * constructor leaves the static of factory as the only way in.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class DialogDismissAction implements Action0 {
    private final HelpContactDialog target;

    private DialogDismissAction(HelpContactDialog target) {
        this.target = target;
    }

    public static Action0 of(HelpContactDialog helpContactDialog) {
        return new DialogDismissAction(helpContactDialog);
    }

    @Override
    public void call() {
        target.dismiss();
    }
}
