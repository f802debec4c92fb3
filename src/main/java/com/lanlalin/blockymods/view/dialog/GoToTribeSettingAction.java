/*
 * Action0 that forwards to TribeSettingGuideDialog.onGoToSetting, letting the dialog's
 * goToSettingCommand open the setting screen and close the guide.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class GoToTribeSettingAction implements Action0 {
    private final TribeSettingGuideDialog dialog;

    private GoToTribeSettingAction(TribeSettingGuideDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(TribeSettingGuideDialog dialog) {
        return new GoToTribeSettingAction(dialog);
    }

    @Override
    public void call() {
        dialog.onGoToSetting();
    }
}
