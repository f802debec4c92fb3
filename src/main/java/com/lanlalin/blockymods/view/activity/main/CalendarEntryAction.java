/*
 * Adapts one MainViewModel to an RxJava 1 Action0, so each no-argument call runs that view model's
 * onCalendarEntry; instances are built only through create.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

final class CalendarEntryAction implements Action0 {

    private final MainViewModel presenter;

    private CalendarEntryAction(MainViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(MainViewModel presenter) {
        return new CalendarEntryAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.onCalendarEntry();
    }
}
