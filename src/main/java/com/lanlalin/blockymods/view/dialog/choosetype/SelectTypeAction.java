/*
 * Messenger callback for ChooseTypeDialog. It casts the received object to String, the tapped room
 * label, and forwards it to onTypeSelected.
 */
package com.lanlalin.blockymods.view.dialog.choosetype;

import rx.functions.Action1;

final class SelectTypeAction implements Action1 {

    private final ChooseTypeDialog dialog;

    private SelectTypeAction(ChooseTypeDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(ChooseTypeDialog dialog) {
        return new SelectTypeAction(dialog);
    }

    @Override
    public void call(Object o) {
        dialog.onTypeSelected((String) o);
    }
}
