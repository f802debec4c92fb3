package com.lanlalin.common.base.web;

import java.util.List;

/**
 * HttpSubscriber for a request whose data is a list.
 */
public class HttpListSubscriber<T, R extends HttpResponse<List<T>>> extends HttpSubscriber<List<T>, R> {

    public HttpListSubscriber(OnResponseListener<List<T>> listener) {
        super(listener);
    }
}
