package com.lanlalin.blockymods.view.dialog;


/**
 * Confirm listener for a TwoButtonDialog that forwards to the dialog's onContinueClick; no view is
 * passed.
 */
final class SwitchAccountDialog$$Lambda$3 implements TwoButtonDialog.OnTwoButtonDialogClickListener {
    private final SwitchAccountDialog dialog;

    private SwitchAccountDialog$$Lambda$3(SwitchAccountDialog switchAccountDialog) {
        this.dialog = switchAccountDialog;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(SwitchAccountDialog switchAccountDialog) {
        return new SwitchAccountDialog$$Lambda$3(switchAccountDialog);
    }

    @Override
    public void onClick() {
        this.dialog.onContinueClick();
    }
}
