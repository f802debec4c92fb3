/*
 * Wraps a GameWebApi.refreshGamePage request in an RxJava Action0 so it can be kept and run later.
 * create stores all eight arguments in final fields, and each run of call sends them on unchanged.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;

import rx.functions.Action0;

final class ContextEightArgsAction implements Action0 {

    private final Context context;
    private final int firstNumber;
    private final int secondNumber;
    private final String firstText;
    private final long timestamp;
    private final String secondText;
    private final int number;
    private final OnResponseListener listener;

    private ContextEightArgsAction(Context context, int firstNumber, int secondNumber, String firstText, long timestamp, String secondText, int number, OnResponseListener listener) {
        this.context = context;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstText = firstText;
        this.timestamp = timestamp;
        this.secondText = secondText;
        this.number = number;
        this.listener = listener;
    }

    /**
     * The constructor is private, so this factory is how other classes get an instance. Each call
     * returns a new action holding exactly the values passed in.
     */
    public static Action0 create(Context context, int firstNumber, int secondNumber, String firstText, long timestamp, String secondText, int number, OnResponseListener listener) {
        return new ContextEightArgsAction(context, firstNumber, secondNumber, firstText, timestamp, secondText, number, listener);
    }

    @Override
    public void call() {
        // Arguments go out in the order they were captured. Three values are ints and two are
        // Strings, so swapping fields of the same type here would still compile but send different
        // values.
        GameWebApi.refreshGamePage(context, firstNumber, secondNumber, firstText, timestamp, secondText, number, listener);
    }
}
