/*
 * Adapts GameWebApi.reportResourceError to an RxJava Action1 tied to one listener, and forwards
 * each emitted item together with it.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action1;

final class ReportResourceErrorAction implements Action1 {

    private final OnResponseListener listener;

    private ReportResourceErrorAction(OnResponseListener listener) {
        this.listener = listener;
    }

    public static Action1 create(OnResponseListener listener) {
        return new ReportResourceErrorAction(listener);
    }

    @Override
    public void call(Object o) {
        // The item must be an HttpResponse, or this cast throws ClassCastException.
        GameWebApi.reportResourceError(listener, (HttpResponse) o);
    }
}
