/*
 * A stateless Func1 shared through one static instance. call casts its argument to HttpResponse
 * and returns isFailed() boxed as a Boolean; any other argument type throws ClassCastException.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;


import rx.functions.Func1;

final class IsFailedFilter implements Func1 {
    private static final IsFailedFilter INSTANCE = new IsFailedFilter();

    private IsFailedFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return Boolean.valueOf(((HttpResponse) obj).isFailed());
    }
}
