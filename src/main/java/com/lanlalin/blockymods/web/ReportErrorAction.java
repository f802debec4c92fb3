/*
 * Adapts GameWebApi.reportError to an RxJava Action1 bound to one listener, so each emitted item
 * is forwarded with that listener.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action1;

final class ReportErrorAction implements Action1 {

    private final OnResponseListener listener;

    private ReportErrorAction(OnResponseListener listener) {
        this.listener = listener;
    }

    public static Action1 create(OnResponseListener listener) {
        return new ReportErrorAction(listener);
    }

    @Override
    public void call(Object o) {
        // The emitted item is cast to HttpResponse; any other type throws ClassCastException.
        GameWebApi.reportError(listener, (HttpResponse) o);
    }
}
