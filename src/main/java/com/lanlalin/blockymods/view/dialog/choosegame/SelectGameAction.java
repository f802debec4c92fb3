/*
 * Messenger callback for ChooseGameDialog. It casts the received object to AllGameIdInfo and
 * forwards it to onGameSelected, which passes it on to the listener when one is set.
 */
package com.lanlalin.blockymods.view.dialog.choosegame;

import com.lanlalin.blockymods.entity.AllGameIdInfo;

import rx.functions.Action1;

final class SelectGameAction implements Action1 {

    private final ChooseGameDialog dialog;

    private SelectGameAction(ChooseGameDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(ChooseGameDialog dialog) {
        return new SelectGameAction(dialog);
    }

    @Override
    public void call(Object o) {
        dialog.onGameSelected((AllGameIdInfo) o);
    }
}
