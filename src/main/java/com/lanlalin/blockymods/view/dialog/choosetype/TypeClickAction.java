/*
 * Wraps a TypeItemViewModel as an RxJava Action0, so firing the row's clickCommand calls
 * sendSelection on that same item.
 */
package com.lanlalin.blockymods.view.dialog.choosetype;

import rx.functions.Action0;

final class TypeClickAction implements Action0 {

    private final TypeItemViewModel item;

    private TypeClickAction(TypeItemViewModel item) {
        this.item = item;
    }

    public static Action0 create(TypeItemViewModel item) {
        return new TypeClickAction(item);
    }

    @Override
    public void call() {
        item.sendSelection();
    }
}
