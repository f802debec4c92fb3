/*
 * One static instance serves all callers. call casts its argument to HttpResponse and returns
 * isSuccess() as a Boolean, with the same body as IsSuccessFilter and SuccessCheckMapper.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;


import rx.functions.Func1;

final class IsSuccessMapper implements Func1 {
    private static final IsSuccessMapper INSTANCE = new IsSuccessMapper();

    private IsSuccessMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return Boolean.valueOf(((HttpResponse) obj).isSuccess());
    }
}
