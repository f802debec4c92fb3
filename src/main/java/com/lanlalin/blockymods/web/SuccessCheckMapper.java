/*
 * A shared, stateless Func1. call casts its argument to HttpResponse and returns isSuccess() boxed
 * as a Boolean, the same test that IsSuccessFilter and IsSuccessMapper make.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;


import rx.functions.Func1;

final class SuccessCheckMapper implements Func1 {
    private static final SuccessCheckMapper INSTANCE = new SuccessCheckMapper();

    private SuccessCheckMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return Boolean.valueOf(((HttpResponse) obj).isSuccess());
    }
}
