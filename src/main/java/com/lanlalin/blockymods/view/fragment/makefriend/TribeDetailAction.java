/*
 * No-argument callback behind the tribe detail command; onTribeDetail opens the detail fragment
 * with the current clan id in its argument bundle.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action0;

final class TribeDetailAction implements Action0 {
    private final MakeFriendViewModel target;

    private TribeDetailAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action0 create(MakeFriendViewModel target) {
        return new TribeDetailAction(target);
    }

    @Override
    public void call() {
        target.onTribeDetail();
    }
}
