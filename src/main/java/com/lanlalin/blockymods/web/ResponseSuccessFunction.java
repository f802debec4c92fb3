/*
 * A stateless Func1 that maps an HttpResponse to its isSuccess result. getInstance returns one
 * shared instance.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;

import rx.functions.Func1;

final class ResponseSuccessFunction implements Func1 {

    private static final ResponseSuccessFunction INSTANCE = new ResponseSuccessFunction();

    private ResponseSuccessFunction() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Returns a boxed Boolean. Input that is not an HttpResponse throws ClassCastException.
        return ((HttpResponse) o).isSuccess();
    }
}
