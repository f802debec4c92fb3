/*
 * Observable.OnSubscribe that passes each new subscriber, cast from the raw Object argument to
 * Subscriber, to the ProtocolDialog's readProtocol when the observable is subscribed.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.Observable;
import rx.Subscriber;

final class ProtocolSubscribeAction implements Observable.OnSubscribe {
    private final ProtocolDialog target;

    private ProtocolSubscribeAction(ProtocolDialog target) {
        this.target = target;
    }

    public static Observable.OnSubscribe of(ProtocolDialog protocolDialog) {
        return new ProtocolSubscribeAction(protocolDialog);
    }

    @Override
    public void call(Object subscriber) {
        target.readProtocol((Subscriber) subscriber);
    }
}
