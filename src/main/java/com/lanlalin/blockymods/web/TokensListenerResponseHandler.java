/*
 * An Action1 that hands each delivered HttpResponse to GameWebApi.handleDispatch, together with a
 * MiniGameToken array and a listener captured at create.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.MiniGameToken;


import rx.functions.Action1;

final class TokensListenerResponseHandler implements Action1 {
    /**
     * The array reference is kept, not copied, so element changes made after create are seen when
     * call() runs.
     */
    private final MiniGameToken[] tokens;
    private final OnResponseListener listener;

    private TokensListenerResponseHandler(MiniGameToken[] miniGameTokenArr, OnResponseListener onResponseListener) {
        this.tokens = miniGameTokenArr;
        this.listener = onResponseListener;
    }

    public static Action1 create(MiniGameToken[] miniGameTokenArr, OnResponseListener onResponseListener) {
        return new TokensListenerResponseHandler(miniGameTokenArr, onResponseListener);
    }

    @Override
    public void call(Object obj) {
        GameWebApi.handleDispatch(this.tokens, this.listener, (HttpResponse) obj);
    }
}
