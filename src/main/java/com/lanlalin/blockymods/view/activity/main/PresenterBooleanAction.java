/*
 * RxJava 1 action that casts each value to Boolean and passes it, with the captured MainViewModel,
 * to the static MainViewModel.access$7200.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action1;

final class PresenterBooleanAction implements Action1 {

    private final MainViewModel presenter;

    private PresenterBooleanAction(MainViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MainViewModel presenter) {
        return new PresenterBooleanAction(presenter);
    }

    @Override
    public void call(Object value) {
        // Non-Boolean values throw ClassCastException. Null passes the cast unchanged.
        MainViewModel.access$7200(this.presenter, ((Boolean) value));
    }
}
