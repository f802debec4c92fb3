/*
 * Action1 that reports each emitted input text to TribeContributionDialog.onInputChanged.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action1;

final class TribeContributionTextAction implements Action1 {
    private final TribeContributionDialog dialog;

    private TribeContributionTextAction(TribeContributionDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(TribeContributionDialog dialog) {
        return new TribeContributionTextAction(dialog);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException for a non-String value; null passes through.
        dialog.onInputChanged((String) obj);
    }
}
