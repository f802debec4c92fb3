/*
 * Registered for the login/register success message; each Integer value goes to onStatusChanged,
 * where 1 or 2 clears the tribe session and refreshes the clan id.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action1;

final class TribeStateAction implements Action1 {
    private final MakeFriendViewModel target;

    private TribeStateAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action1 create(MakeFriendViewModel target) {
        return new TribeStateAction(target);
    }

    @Override
    public void call(Object object) {
        target.onStatusChanged((Integer) object);
    }
}
