/*
 * RxJava 1 action that casts each value to Integer and passes it to the captured MainViewModel's
 * onGoGameEvent.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action1;

final class PresenterIntegerAction implements Action1 {

    private final MainViewModel presenter;

    private PresenterIntegerAction(MainViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MainViewModel presenter) {
        return new PresenterIntegerAction(presenter);
    }

    @Override
    public void call(Object value) {
        // A non-Integer value throws ClassCastException before onGoGameEvent runs.
        this.presenter.onGoGameEvent(((Integer) value));
    }
}
