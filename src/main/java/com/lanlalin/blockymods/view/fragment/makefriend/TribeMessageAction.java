/*
 * No-argument callback behind the tribe message command; onTribeMessage hides the unread marker
 * and then opens the tribe message fragment.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action0;

final class TribeMessageAction implements Action0 {
    private final MakeFriendViewModel target;

    private TribeMessageAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action0 create(MakeFriendViewModel target) {
        return new TribeMessageAction(target);
    }

    @Override
    public void call() {
        target.onTribeMessage();
    }
}
