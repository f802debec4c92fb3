/*
 * No-argument callback behind the enter-clan command; each call runs onEnterClan on the held view
 * model, which logs two analytics events and opens a tribe activity.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action0;

final class EnterClanAction implements Action0 {
    private final MakeFriendViewModel target;

    private EnterClanAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action0 create(MakeFriendViewModel target) {
        return new EnterClanAction(target);
    }

    @Override
    public void call() {
        target.onEnterClan();
    }
}
