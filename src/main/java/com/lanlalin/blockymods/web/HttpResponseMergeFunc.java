/*
 * Merges two HttpResponse values via ActivityWebApi.mergeChristmasRewards, exposed as one shared,
 * stateless RxJava Func2.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;


import rx.functions.Func2;

final class HttpResponseMergeFunc implements Func2 {

    private static final HttpResponseMergeFunc INSTANCE = new HttpResponseMergeFunc();

    private HttpResponseMergeFunc() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object first, Object second) {
        // Func2 is used raw, so an argument that is not an HttpResponse fails here with
        // ClassCastException.
        return ActivityWebApi.mergeChristmasRewards((HttpResponse) first,
            (HttpResponse) second);
    }
}
