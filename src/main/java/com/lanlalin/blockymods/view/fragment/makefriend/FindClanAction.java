/*
 * No-argument callback behind the find-clan command; each call forwards to onFindClan on the held
 * view model, which logs analytics events and opens a tribe activity.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action0;

final class FindClanAction implements Action0 {
    private final MakeFriendViewModel target;

    private FindClanAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action0 create(MakeFriendViewModel target) {
        return new FindClanAction(target);
    }

    @Override
    public void call() {
        target.onFindClan();
    }
}
