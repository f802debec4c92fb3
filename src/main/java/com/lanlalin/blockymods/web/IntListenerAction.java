/*
 * Defers a resource check. create captures an engine version int and a listener, with no Context,
 * and call() forwards both to GameWebApi.refreshResourceCheck, so the same version is checked each
 * time the action runs.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class IntListenerAction implements Action0 {
    private final int engineVersion;
    private final OnResponseListener listener;

    private IntListenerAction(int engineVersion, OnResponseListener onResponseListener) {
        this.engineVersion = engineVersion;
        this.listener = onResponseListener;
    }

    public static Action0 create(int engineVersion, OnResponseListener onResponseListener) {
        return new IntListenerAction(engineVersion, onResponseListener);
    }

    @Override
    public void call() {
        GameWebApi.refreshResourceCheck(this.engineVersion, this.listener);
    }
}
