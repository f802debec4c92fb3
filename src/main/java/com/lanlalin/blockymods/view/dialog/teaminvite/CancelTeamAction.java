/*
 * Wraps TeamInviteDialog.cancelIfShowing as an RxJava Action0 for a ReplyCommand; create is the
 * only way to build one, because the constructor is private.
 */
package com.lanlalin.blockymods.view.dialog.teaminvite;

import rx.functions.Action0;

final class CancelTeamAction implements Action0 {
    private final TeamInviteDialog dialog;

    private CancelTeamAction(TeamInviteDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(TeamInviteDialog dialog) {
        return new CancelTeamAction(dialog);
    }

    @Override
    public void call() {
        dialog.cancelIfShowing();
    }
}
