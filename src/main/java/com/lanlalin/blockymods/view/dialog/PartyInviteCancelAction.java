/*
 * Adapts a PartyInviteFriendDialog to an RxJava Action0 whose call runs closeSafely on the dialog,
 * so a bound cancel command can close it.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class PartyInviteCancelAction implements Action0 {
    private final PartyInviteFriendDialog target;

    private PartyInviteCancelAction(PartyInviteFriendDialog target) {
        this.target = target;
    }

    public static Action0 of(PartyInviteFriendDialog partyInviteFriendDialog) {
        return new PartyInviteCancelAction(partyInviteFriendDialog);
    }

    @Override
    public void call() {
        target.closeSafely();
    }
}
