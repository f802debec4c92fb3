/*
 * Stores the arguments for ShopRepository.retryBuyGame so that code holding only an RxJava Action0
 * can trigger the call later with no arguments.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Wraps ShopRepository.retryBuyGame. Its only request parameter is the key captured
 * here, so repeated calls are identical.
 */
final class RetryGetChatRoomShopListAction implements Action0 {

    /**
     * Held for as long as the action is, so the context cannot be collected before the action is
     * released.
     */
    private final Context context;
    private final String key;
    private final OnResponseListener listener;

    private RetryGetChatRoomShopListAction(Context context, String key, OnResponseListener listener) {
        this.context = context;
        this.key = key;
        this.listener = listener;
    }

    public static Action0 create(Context context, String key, OnResponseListener listener) {
        return new RetryGetChatRoomShopListAction(context, key, listener);
    }

    @Override
    public void call() {
        ShopRepository.retryBuyGame(this.context, this.key, this.listener);
    }
}
