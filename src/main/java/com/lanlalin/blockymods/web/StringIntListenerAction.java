/*
 * Defers a game config refresh with no Context. create captures a game id string, an engine
 * version and a listener, and call() forwards them to GameWebApi.refreshGameConfig each time the
 * action runs.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

final class StringIntListenerAction implements Action0 {
    private final String gameId;
    /**
     * The engine version is stored as given, with no range check.
     */
    private final int engineVersion;
    private final OnResponseListener listener;

    private StringIntListenerAction(String gameId, int engineVersion, OnResponseListener onResponseListener) {
        this.gameId = gameId;
        this.engineVersion = engineVersion;
        this.listener = onResponseListener;
    }

    public static Action0 create(String gameId, int engineVersion, OnResponseListener onResponseListener) {
        return new StringIntListenerAction(gameId, engineVersion, onResponseListener);
    }

    @Override
    public void call() {
        GameWebApi.refreshGameConfig(this.gameId, this.engineVersion, this.listener);
    }
}
