/*
 * Shared, stateless RxJava 2 consumer that casts each value to Boolean and passes it to the static
 * MainViewModel.access$7800.
 */
package com.lanlalin.blockymods.view.activity.main;

import io.reactivex.functions.Consumer;

final class BooleanConsumer implements Consumer {

    private static final BooleanConsumer instance = new BooleanConsumer();

    private BooleanConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        // Any value that is not a Boolean throws ClassCastException here, before MainViewModel is
        // reached.
        MainViewModel.access$7800(((Boolean) value));
    }
}
