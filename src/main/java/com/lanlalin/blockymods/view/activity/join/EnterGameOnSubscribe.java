/*
 * Adapts EnterGameActivity into an RxJava OnSubscribe, so each subscription hands its Subscriber
 * to activity.onSubscribe. The raw type makes call receive an Object, which is why it casts.
 */
package com.lanlalin.blockymods.view.activity.join;

import rx.Observable;
import rx.Subscriber;

final class EnterGameOnSubscribe implements Observable.OnSubscribe {

    private final EnterGameActivity activity;


    private EnterGameOnSubscribe(EnterGameActivity activity) {
        this.activity = activity;
    }

    public static Observable.OnSubscribe create(EnterGameActivity activity) {
        return new EnterGameOnSubscribe(activity);
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        activity.onSubscribe(subscriber);
    }
}
