/*
 * Action0 that forwards to TribeSettingGuideDialog.onOpenSetting, letting the dialog's
 * openSettingCommand broadcast an open request and dismiss the guide.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class OpenTribeSettingAction implements Action0 {
    private final TribeSettingGuideDialog dialog;

    private OpenTribeSettingAction(TribeSettingGuideDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(TribeSettingGuideDialog dialog) {
        return new OpenTribeSettingAction(dialog);
    }

    @Override
    public void call() {
        dialog.onOpenSetting();
    }
}
