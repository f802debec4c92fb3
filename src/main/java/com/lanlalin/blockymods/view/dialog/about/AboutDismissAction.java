/*
 * Adapts the about dialog's close button to an Action0: call() closes the dialog through
 * dismissIfShowing, which does nothing when it is already hidden.
 */
package com.lanlalin.blockymods.view.dialog.about;

import rx.functions.Action0;

final class AboutDismissAction implements Action0 {
    private final AboutDialog dialog;

    private AboutDismissAction(AboutDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(AboutDialog dialog) {
        return new AboutDismissAction(dialog);
    }

    @Override
    public void call() {
        this.dialog.dismissIfShowing();
    }
}
