/*
 * Wraps an EnterGameGuideDialog as an Action0 so that a ReplyCommand can run it. Its call method
 * forwards to onCloseClick, which runs the listener and dismisses the dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class EnterGameGuideDismissAction implements Action0 {
    private final EnterGameGuideDialog dialog;

    private EnterGameGuideDismissAction(EnterGameGuideDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 of(EnterGameGuideDialog dialog) {
        return new EnterGameGuideDismissAction(dialog);
    }

    @Override
    public void call() {
          this.dialog.onCloseClick();
    }
}
