/*
 * Wraps a CampaignOneButtonDialog as an Action0 so that a ReplyCommand can run it. Its call method
 * forwards to onCloseClick, which cancels the dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class OneButtonDismissAction implements Action0 {
    private final CampaignOneButtonDialog dialog;

    private OneButtonDismissAction(CampaignOneButtonDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 of(CampaignOneButtonDialog dialog) {
        return new OneButtonDismissAction(dialog);
    }

    @Override
    public void call() {
          this.dialog.onCloseClick();
    }
}
