/*
 * Wraps a MoreGameViewModel as an Action0, so the bound back command closes the screen through
 * onBack when it fires.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import rx.functions.Action0;

final class BackAction implements Action0 {
    private final MoreGameViewModel target;

    private BackAction(MoreGameViewModel target) {
        this.target = target;
    }

    public static Action0 of(MoreGameViewModel target) {
        return new BackAction(target);
    }

    @Override
    public void call() {
        target.onBack();
    }
}
