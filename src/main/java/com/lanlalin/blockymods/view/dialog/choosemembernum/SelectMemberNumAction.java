/*
 * Messenger callback for ChooseMemberNumDialog. It casts the received object to
 * PartyCreateMemberNum and hands it to onMemberNumSelected, which forwards it to the listener when
 * one is set.
 */
package com.lanlalin.blockymods.view.dialog.choosemembernum;

import com.lanlalin.blockymods.entity.PartyCreateMemberNum;

import rx.functions.Action1;

final class SelectMemberNumAction implements Action1 {

    private final ChooseMemberNumDialog dialog;

    private SelectMemberNumAction(ChooseMemberNumDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(ChooseMemberNumDialog dialog) {
        return new SelectMemberNumAction(dialog);
    }

    @Override
    public void call(Object o) {
        dialog.onMemberNumSelected((PartyCreateMemberNum) o);
    }
}
