package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

/**
 * Adapter for a command with no argument: it asks the dress shop to show the ad (the dialog's
 * show-ad broadcast).
 */
final class ShowAdDialogAction implements Action0 {
    private final AdsDressRewardDialog dialog;

    private ShowAdDialogAction(AdsDressRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(AdsDressRewardDialog dialog) {
        return new ShowAdDialogAction(dialog);
    }

    @Override
    public void call() {
        dialog.sendShowAdBroadcast();
    }
}
