/*
 * Wraps a CampaignIntegralRewardDialog as an Action0 so that a ReplyCommand can run it. Its call
 * method forwards to onCloseClick, which runs the listener and cancels the dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class IntegralRewardDismissAction implements Action0 {
    private final CampaignIntegralRewardDialog dialog;

    private IntegralRewardDismissAction(CampaignIntegralRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 of(CampaignIntegralRewardDialog dialog) {
        return new IntegralRewardDismissAction(dialog);
    }

    @Override
    public void call() {
          this.dialog.onCloseClick();
    }
}
