/*
 * A stateless Action1 that sends every HttpResponse it receives to AccountApi.handleResponse, with
 * one eagerly created instance shared by all callers.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;

import rx.functions.Action1;

final class HttpResponseConsumer implements Action1<HttpResponse> {

    /**
     * Built during class initialization, so getInstance never returns null and needs no locking.
     */
    private static final HttpResponseConsumer instance = new HttpResponseConsumer();

    private HttpResponseConsumer() {}

    public static Action1<HttpResponse> getInstance() {
        return instance;
    }


    @Override
    public void call(HttpResponse httpResponse) {
        AccountApi.handleResponse(httpResponse);
    }
}
