/*
 * A stateless Action1 reused through one static instance. call casts the item to HttpResponse and
 * passes it to GameWebApi.checkResCode.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;


import rx.functions.Action1;

final class ResultHandler implements Action1 {
    private static final ResultHandler INSTANCE = new ResultHandler();

    private ResultHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        GameWebApi.checkResCode((HttpResponse) obj);
    }
}
