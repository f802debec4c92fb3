/*
 * Adapts ChooseMemberNumDialog.dismissDialog to an RxJava Action0 so the dialog's dismissCommand
 * can trigger it; the action keeps the dialog it was created with.
 */
package com.lanlalin.blockymods.view.dialog.choosemembernum;

import rx.functions.Action0;

final class DismissAction implements Action0 {

    private final ChooseMemberNumDialog dialog;

    private DismissAction(ChooseMemberNumDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(ChooseMemberNumDialog dialog) {
        return new DismissAction(dialog);
    }

    @Override
    public void call() {
        dialog.dismissDialog();
    }
}
