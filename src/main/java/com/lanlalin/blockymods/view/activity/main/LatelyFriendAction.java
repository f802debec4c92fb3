package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action1;

final class LatelyFriendAction implements Action1 {

    private final MainViewModel2 viewModel;

    private LatelyFriendAction(MainViewModel2 presenter) {
        this.viewModel = presenter;
    }

    public static Action1 create(MainViewModel2 presenter) {
        return new LatelyFriendAction(presenter);
    }

    @Override
    public void call(Object value) {
        // Values must be Integer; only code 1 shows the friend hint, and other codes leave it
        // unchanged.
        this.viewModel.onLatelyFriendEvent(((Integer) value));
    }
}
