/*
 * Wraps a CampaignTwoButtonDialog as an Action0 so that a ReplyCommand can run it. Its call method
 * forwards to the dialog's onConfirm method.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class CampaignTwoButtonConfirmAction implements Action0 {
    private final CampaignTwoButtonDialog dialog;

    private CampaignTwoButtonConfirmAction(CampaignTwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 of(CampaignTwoButtonDialog dialog) {
        return new CampaignTwoButtonConfirmAction(dialog);
    }

    @Override
    public void call() {
          this.dialog.onConfirm();
    }
}
