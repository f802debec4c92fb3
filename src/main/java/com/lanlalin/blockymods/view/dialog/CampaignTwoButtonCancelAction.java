/*
 * Wraps a CampaignTwoButtonDialog as an Action0 so that a ReplyCommand can run it. Its call method
 * forwards to the dialog's onCancel method.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class CampaignTwoButtonCancelAction implements Action0 {
    private final CampaignTwoButtonDialog dialog;

    private CampaignTwoButtonCancelAction(CampaignTwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 of(CampaignTwoButtonDialog dialog) {
        return new CampaignTwoButtonCancelAction(dialog);
    }

    @Override
    public void call() {
          this.dialog.onCancel();
    }
}
