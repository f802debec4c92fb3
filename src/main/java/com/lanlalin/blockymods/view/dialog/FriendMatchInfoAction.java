/*
 * Receives Messenger payloads for the friend-match dialog, casts each one to UserMapInfo and
 * passes it to onMatchInfoReceived.
 */
package com.lanlalin.blockymods.view.dialog;

import com.google.maps.android.entity.UserMapInfo;

import rx.functions.Action1;

final class FriendMatchInfoAction implements Action1 {

    private final FriendMatchGuideDialog dialog;

    private FriendMatchInfoAction(FriendMatchGuideDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(FriendMatchGuideDialog dialog) {
        return new FriendMatchInfoAction(dialog);
    }

    @Override
    public void call(Object o) {
        // The cast matches the UserMapInfo class given when the dialog registers.
        dialog.onMatchInfoReceived((UserMapInfo) o);
    }
}
