package com.lanlalin.common.base.web;

/**
 * A listener that also takes a refusal that comes with the error itself (HTTP 403), in place of
 * the app-wide handling of it.
 */
public abstract class OnResponseExceptionListener<T> extends OnResponseListener<T> {

    public abstract void onErrorWithData(int code, Throwable throwable);
}
