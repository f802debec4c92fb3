/*
 * Adapts StartGameViewModel to ReportDialog's two-button click listener, so each click calls
 * onLoginClick. The private constructor leaves create as the only way to build one.
 */
package com.lanlalin.blockymods.view.activity.startgame;

import com.lanlalin.blockymods.view.dialog.ReportDialog;

final class LoginClickAction implements ReportDialog.OnTwoButtonDialogClickListener {
    private final StartGameViewModel target;

    private LoginClickAction(StartGameViewModel target) {
        this.target = target;
    }

    public static ReportDialog.OnTwoButtonDialogClickListener create(StartGameViewModel target) {
        return new LoginClickAction(target);
    }

    @Override
    public void onClick() {
        target.onLoginClick();
    }
}
