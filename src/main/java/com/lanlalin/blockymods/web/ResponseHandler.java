/*
 * A single shared Action1 with no state. Each item is cast to HttpResponse and passed to
 * GameWebApi.checkDispatchCode.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;


import rx.functions.Action1;

final class ResponseHandler implements Action1 {
    private static final ResponseHandler INSTANCE = new ResponseHandler();

    private ResponseHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        GameWebApi.checkDispatchCode((HttpResponse) obj);
    }
}
