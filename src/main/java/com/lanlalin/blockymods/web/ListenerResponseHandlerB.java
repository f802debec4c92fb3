/*
 * Adapts an rx Action1 callback to GameWebApi.notifyDispatchFailure. create captures a listener,
 * and each item delivered to call() is cast to HttpResponse and passed on with that same listener.
 * An item that is not an HttpResponse throws ClassCastException.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action1;

final class ListenerResponseHandlerB implements Action1 {
    private final OnResponseListener listener;

    private ListenerResponseHandlerB(OnResponseListener onResponseListener) {
        this.listener = onResponseListener;
    }

    public static Action1 create(OnResponseListener onResponseListener) {
        return new ListenerResponseHandlerB(onResponseListener);
    }

    @Override
    public void call(Object obj) {
        GameWebApi.notifyDispatchFailure(this.listener, (HttpResponse) obj);
    }
}
