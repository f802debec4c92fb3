/*
 * No-argument callback for the join-request message; it calls onRequestJoin, which shows the
 * unread marker and broadcasts that unread messages should be shown.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action0;

final class RequestJoinAction implements Action0 {
    private final MakeFriendViewModel target;

    private RequestJoinAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action0 create(MakeFriendViewModel target) {
        return new RequestJoinAction(target);
    }

    @Override
    public void call() {
        target.onRequestJoin();
    }
}
