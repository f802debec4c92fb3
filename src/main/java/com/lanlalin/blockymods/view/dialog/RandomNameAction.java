/*
 * Adapts a RegisterDialog to an RxJava Action0 whose call runs randomName, which puts a newly
 * generated nickname in the bound field.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class RandomNameAction implements Action0 {
    private final RegisterDialog target;

    private RandomNameAction(RegisterDialog target) {
        this.target = target;
    }

    public static Action0 of(RegisterDialog registerDialog) {
        return new RandomNameAction(registerDialog);
    }

    @Override
    public void call() {
        target.randomName();
    }
}
