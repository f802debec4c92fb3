/*
 * Callback registered for the account message: each value is cast to Integer and passed to
 * onTribeExit, where only the value 3 hides the unread marker and clears the tribe session.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action1;

final class ClanStatusAction implements Action1 {
    private final MakeFriendViewModel target;

    private ClanStatusAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action1 create(MakeFriendViewModel target) {
        return new ClanStatusAction(target);
    }

    @Override
    public void call(Object object) {
        target.onTribeExit((Integer) object);
    }
}
