/*
 * Defers GameWebApi.getGamePageByIndex as an Action0. create captures the context, two ints and
 * the listener, and call forwards them in that same order on every run.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class ContextTwoIntsListenerAction implements Action0 {

    private final Context context;
    private final int firstNumber;
    private final int secondNumber;
    private final OnResponseListener listener;

    private ContextTwoIntsListenerAction(Context context, int firstNumber, int secondNumber, OnResponseListener listener) {
        this.context = context;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.listener = listener;
    }

    public static Action0 create(Context context, int firstNumber, int secondNumber, OnResponseListener listener) {
        return new ContextTwoIntsListenerAction(context, firstNumber, secondNumber, listener);
    }

    @Override
    public void call() {
        // firstNumber and secondNumber fill the first and second int parameters. Both are ints, so
        // swapping them here would still compile but send the values in the wrong positions.
        GameWebApi.getGamePageByIndex(context, firstNumber, secondNumber, listener);
    }
}
