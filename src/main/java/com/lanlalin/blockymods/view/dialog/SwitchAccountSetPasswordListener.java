/*
 * Adapts a SwitchAccountDialog to TwoButtonDialog's cancel listener, so pressing the set-password
 * button of the no-password warning runs onSetPasswordClick on the switch dialog.
 */
package com.lanlalin.blockymods.view.dialog;

final class SwitchAccountSetPasswordListener implements TwoButtonDialog.CancelClickListener {
    private final SwitchAccountDialog dialog;

    private SwitchAccountSetPasswordListener(SwitchAccountDialog dialog) {
        this.dialog = dialog;
    }

    public static TwoButtonDialog.CancelClickListener create(SwitchAccountDialog dialog) {
        return new SwitchAccountSetPasswordListener(dialog);
    }

    @Override
    public void onCancel() {
        dialog.onSetPasswordClick();
    }
}
