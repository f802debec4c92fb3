/*
 * Adapts a PartyInviteFriendDialog to an RxJava Action0 whose call runs acceptInvite, for a bound
 * accept command in that dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class PartyInviteAddAction implements Action0 {
    private final PartyInviteFriendDialog target;

    private PartyInviteAddAction(PartyInviteFriendDialog target) {
        this.target = target;
    }

    public static Action0 of(PartyInviteFriendDialog partyInviteFriendDialog) {
        return new PartyInviteAddAction(partyInviteFriendDialog);
    }

    @Override
    public void call() {
        target.acceptInvite();
    }
}
