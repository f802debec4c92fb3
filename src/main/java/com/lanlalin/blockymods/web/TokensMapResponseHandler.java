/*
 * An Action1 that passes each delivered HttpResponse to GameWebApi.storeDispatchRegion, along with
 * a MiniGameToken array and a Map captured at create. Both are held by reference, so call() sees
 * their state when it runs, not when they were captured.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.greendao.entity.MiniGameToken;

import java.util.Map;

import rx.functions.Action1;

final class TokensMapResponseHandler implements Action1 {
    private final MiniGameToken[] tokens;
    private final Map map;

    private TokensMapResponseHandler(MiniGameToken[] miniGameTokenArr, Map map) {
        this.tokens = miniGameTokenArr;
        this.map = map;
    }

    public static Action1 create(MiniGameToken[] miniGameTokenArr, Map map) {
        return new TokensMapResponseHandler(miniGameTokenArr, map);
    }

    @Override
    public void call(Object obj) {
        GameWebApi.storeDispatchRegion(this.tokens, this.map, (HttpResponse) obj);
    }
}
