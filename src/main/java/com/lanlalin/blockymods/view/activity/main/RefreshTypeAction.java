/*
 * Messenger handler for the refresh-type token. For code 1, the view model reloads the
 * recommendation list. Other codes are ignored.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action1;

final class RefreshTypeAction implements Action1 {

    private final ChinaMainViewModel viewModel;

    private RefreshTypeAction(ChinaMainViewModel presenter) {
        this.viewModel = presenter;
    }

    public static Action1 create(ChinaMainViewModel presenter) {
        return new RefreshTypeAction(presenter);
    }

    @Override
    public void call(Object value) {
        // A non-Integer payload throws ClassCastException. A null payload fails on unboxing inside
        // onRefreshTypeEvent.
        this.viewModel.onRefreshTypeEvent(((Integer) value));
    }
}
