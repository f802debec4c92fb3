/*
 * Defers GameWebApi.getRank as an Action0. create captures the context, two strings, two ints and
 * the listener. call replays them in the same order whenever the action is invoked, so repeated
 * runs send identical arguments.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class ContextTwoStringsTwoIntsListenerAction implements Action0 {

    private final Context context;
    private final String firstText;
    private final String secondText;
    private final int firstNumber;
    private final int secondNumber;
    private final OnResponseListener listener;

    private ContextTwoStringsTwoIntsListenerAction(Context context, String firstText, String secondText, int firstNumber, int secondNumber, OnResponseListener listener) {
        this.context = context;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.listener = listener;
    }

    /**
     * Parameter order here matches the order of getRank's parameters, strings before ints. Callers
     * must pass values in that order, because same-typed pairs cannot be told apart by the
     * compiler.
     */
    public static Action0 create(Context context, String firstText, String secondText, int firstNumber, int secondNumber, OnResponseListener listener) {
        return new ContextTwoStringsTwoIntsListenerAction(context, firstText, secondText, firstNumber, secondNumber, listener);
    }

    @Override
    public void call() {
        // Nothing is validated before the call: null strings or any int values go straight to
        // getRank.
        GameWebApi.getRank(context, firstText, secondText, firstNumber, secondNumber, listener);
    }
}
