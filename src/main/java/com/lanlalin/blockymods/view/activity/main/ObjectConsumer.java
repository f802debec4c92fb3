/*
 * Shared, stateless RxJava 2 consumer that passes every value, unchanged and uncast, to the static
 * MainViewModel.access$7900.
 */
package com.lanlalin.blockymods.view.activity.main;

import io.reactivex.functions.Consumer;

final class ObjectConsumer implements Consumer {

    private static final ObjectConsumer instance = new ObjectConsumer();

    private ObjectConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object value) {
        MainViewModel.access$7900(value);
    }
}
