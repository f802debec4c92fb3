/*
 * An Action1 that passes each emitted HttpResponse to GameWebApi.storeResourceRegion, together
 * with a token array and a Map fixed at creation.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.greendao.entity.MiniGameToken;

import java.util.Map;

import rx.functions.Action1;

final class TokensMapResponseAction implements Action1 {

    private final MiniGameToken[] tokens;
    private final Map map;

    private TokensMapResponseAction(MiniGameToken[] tokens, Map map) {
        this.tokens = tokens;
        this.map = map;
    }

    public static Action1 create(MiniGameToken[] tokens, Map map) {
        return new TokensMapResponseAction(tokens, map);
    }

    @Override
    public void call(Object o) {
        // The array and map are held by reference, not copied, so changes made to them between
        // runs are seen on the next call.
        GameWebApi.storeResourceRegion(tokens, map, (HttpResponse) o);
    }
}
