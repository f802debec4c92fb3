/*
 * Defers GameWebApi.getGameUpdateContent as an Action0. create stores the context, Game and
 * listener, and each run of call repeats the request with those same objects.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.Game;

import rx.functions.Action0;

final class ContextGameListenerAction implements Action0 {

    private final Context context;
    private final Game game;
    private final OnResponseListener listener;

    private ContextGameListenerAction(Context context, Game game, OnResponseListener listener) {
        this.context = context;
        this.game = game;
        this.listener = listener;
    }

    public static Action0 create(Context context, Game game, OnResponseListener listener) {
        return new ContextGameListenerAction(context, game, listener);
    }

    @Override
    public void call() {
        // The Game is held by reference, not copied, so changes made to it after create are seen
        // whenever this runs.
        GameWebApi.getGameUpdateContent(context, game, listener);
    }
}
