/*
 * Builds an Rx source that, on subscribe, reads the HTTP error body out of the stored throwable
 * via LoginResponseListener.emitErrorBody and emits it as one string; the throwable must be an
 * HttpException.
 */
package com.lanlalin.blockymods.view.fragment.login;

import rx.Observable;
import rx.Subscriber;

final class ErrorOnSubscribe implements Observable.OnSubscribe<String> {

    private final Throwable error;

    private ErrorOnSubscribe(Throwable error) {
        this.error = error;

    }

    public static Observable.OnSubscribe<String> create(Throwable error) {
        return new ErrorOnSubscribe(error);
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        LoginResponseListener.emitErrorBody(error, subscriber);
    }
}
