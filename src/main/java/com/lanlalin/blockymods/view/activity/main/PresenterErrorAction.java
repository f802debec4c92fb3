/*
 * RxJava 1 action that casts each value to HttpException and passes it, with the captured
 * MainViewModel, to the static MainViewModel.access$7500.
 */
package com.lanlalin.blockymods.view.activity.main;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1 {

    private final MainViewModel presenter;

    private PresenterErrorAction(MainViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(MainViewModel presenter) {
        return new PresenterErrorAction(presenter);
    }

    @Override
    public void call(Object value) {
        // Errors of any other type throw ClassCastException here and never reach the view model.
        MainViewModel.access$7500(this.presenter, ((HttpException) value));
    }
}
