/*
 * A shared, stateless Func1 that casts each item to HttpResponse and returns isSuccess() boxed as
 * a Boolean. Used as an rx filter, it lets through only responses where isSuccess() is true.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;


import rx.functions.Func1;

final class IsSuccessFilter implements Func1 {
    private static final IsSuccessFilter INSTANCE = new IsSuccessFilter();

    private IsSuccessFilter() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return Boolean.valueOf(((HttpResponse) obj).isSuccess());
    }
}
