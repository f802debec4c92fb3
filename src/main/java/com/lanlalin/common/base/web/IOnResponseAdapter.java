package com.lanlalin.common.base.web;

/**
 * Turns one server answer into the listener's calls. BaseSubscriber's default passes the data of a
 * successful envelope to onSuccess and the code and message of any other to onError.
 */
public interface IOnResponseAdapter<T> {

    void onResponse(HttpResponse<T> response, OnResponseListener<T> listener);
}
