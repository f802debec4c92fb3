/*
 * Wraps a CampaignTaskRewardDialog as an Action0 so that a ReplyCommand can run it. Its call
 * method forwards to onCloseClick, which cancels the dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class TaskRewardDismissAction implements Action0 {
    private final CampaignTaskRewardDialog dialog;

    private TaskRewardDismissAction(CampaignTaskRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 of(CampaignTaskRewardDialog dialog) {
        return new TaskRewardDismissAction(dialog);
    }

    @Override
    public void call() {
          this.dialog.onCloseClick();
    }
}
