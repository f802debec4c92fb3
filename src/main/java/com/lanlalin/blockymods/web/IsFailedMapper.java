/*
 * Returns one shared, stateless Func1 that casts its argument to HttpResponse and yields
 * isFailed() as a Boolean, with the same body as IsFailedFilter.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;


import rx.functions.Func1;

final class IsFailedMapper implements Func1 {
    private static final IsFailedMapper INSTANCE = new IsFailedMapper();

    private IsFailedMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return Boolean.valueOf(((HttpResponse) obj).isFailed());
    }
}
