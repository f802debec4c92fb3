/*
 * Wraps TeamInviteDialog.openTeamPage as an RxJava Action0 for a ReplyCommand; its private
 * constructor leaves create as the only way to build one.
 */
package com.lanlalin.blockymods.view.dialog.teaminvite;

import rx.functions.Action0;

final class OpenTeamAction implements Action0 {
    private final TeamInviteDialog dialog;

    private OpenTeamAction(TeamInviteDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(TeamInviteDialog dialog) {
        return new OpenTeamAction(dialog);
    }

    @Override
    public void call() {
        dialog.openTeamPage();
    }
}
