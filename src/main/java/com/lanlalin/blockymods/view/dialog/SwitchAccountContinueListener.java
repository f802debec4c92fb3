/*
 * Adapter that lets a SwitchAccountDialog act as a TwoButtonDialog confirm listener: onClick just
 * calls the dialog's onContinueClick. The private constructor leaves create as the only way to
 * build one.
 */
package com.lanlalin.blockymods.view.dialog;


final class SwitchAccountContinueListener implements TwoButtonDialog.OnTwoButtonDialogClickListener {
    private final SwitchAccountDialog dialog;

    private SwitchAccountContinueListener(SwitchAccountDialog switchAccountDialog) {
        this.dialog = switchAccountDialog;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(SwitchAccountDialog switchAccountDialog) {
        return new SwitchAccountContinueListener(switchAccountDialog);
    }

    @Override
    public void onClick() {
        this.dialog.onContinueClick();
    }
}
