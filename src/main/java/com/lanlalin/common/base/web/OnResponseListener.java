package com.lanlalin.common.base.web;

/**
 * What a request hands its answer to. onSuccess gets the envelope's data; onError gets the code
 * and message of an envelope that refused (see HttpResponse); onServerError gets an HTTP status,
 * or 10000 (server not reachable), 10001 (timeout or other I/O failure), 10002 (anything else).
 */
public abstract class OnResponseListener<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String message);

    public abstract void onServerError(int code);

    /**
     * Called before a failed request is sent again (after the auth token was refreshed).
     */
    public void retry() {
    }
}
