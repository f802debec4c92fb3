/*
 * Messenger handler for the lately-friend token. It casts each Integer payload and passes it to
 * the view model, which shows the friend hint only for code 1.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action1;

final class LatelyFriendAction implements Action1 {

    private final ChinaMainViewModel viewModel;

    private LatelyFriendAction(ChinaMainViewModel presenter) {
        this.viewModel = presenter;
    }

    public static Action1 create(ChinaMainViewModel presenter) {
        return new LatelyFriendAction(presenter);
    }

    @Override
    public void call(Object value) {
        // A null payload passes the cast and then fails on unboxing inside onLatelyFriendEvent.
        this.viewModel.onLatelyFriendEvent(((Integer) value));
    }
}
