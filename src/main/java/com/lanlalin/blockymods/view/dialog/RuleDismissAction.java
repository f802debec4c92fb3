/*
 * Wraps a CampaignRuleDialog as an Action0 so that a ReplyCommand can run it. Its call method
 * forwards to onCloseClick, which cancels the dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class RuleDismissAction implements Action0 {
    private final CampaignRuleDialog dialog;

    private RuleDismissAction(CampaignRuleDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 of(CampaignRuleDialog dialog) {
        return new RuleDismissAction(dialog);
    }

    @Override
    public void call() {
          this.dialog.onCloseClick();
    }
}
