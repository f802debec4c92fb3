/*
 * Wraps a MemberNumItemViewModel as an RxJava Action0, so firing the row's clickCommand calls
 * sendSelection on that same item view model.
 */
package com.lanlalin.blockymods.view.dialog.choosemembernum;

import rx.functions.Action0;

final class MemberNumClickAction implements Action0 {

    private final MemberNumItemViewModel item;

    private MemberNumClickAction(MemberNumItemViewModel item) {
        this.item = item;
    }

    public static Action0 create(MemberNumItemViewModel item) {
        return new MemberNumClickAction(item);
    }

    @Override
    public void call() {
        item.sendSelection();
    }
}
