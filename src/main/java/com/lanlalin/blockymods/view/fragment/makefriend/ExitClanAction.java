/*
 * No-argument callback registered for the exit-or-kick message; it runs onExitedClan, which shows
 * the unread marker, clears the tribe session and turns tribe mode off.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action0;

final class ExitClanAction implements Action0 {
    private final MakeFriendViewModel target;

    private ExitClanAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action0 create(MakeFriendViewModel target) {
        return new ExitClanAction(target);
    }

    @Override
    public void call() {
        target.onExitedClan();
    }
}
