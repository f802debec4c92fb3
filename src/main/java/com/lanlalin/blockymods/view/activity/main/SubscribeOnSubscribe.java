/*
 * RxJava 1 subscription hook bound to one HttpException. Every subscriber to the resulting
 * Observable is handed, along with that same exception, to the static MainModel.access$8000.
 */
package com.lanlalin.blockymods.view.activity.main;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;

final class SubscribeOnSubscribe implements Observable.OnSubscribe {

    private final HttpException exception;

    private SubscribeOnSubscribe(HttpException exception) {
        this.exception = exception;
    }

    public static Observable.OnSubscribe create(HttpException exception) {
        return new SubscribeOnSubscribe(exception);
    }

    @Override
    public void call(Object subscriber) {
        // One exception instance is shared by all subscriptions, so each subscriber sees the same
        // object.
        MainModel.access$8000(this.exception, ((Subscriber) subscriber));
    }
}
