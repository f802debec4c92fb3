/*
 * Cancel listener for a TwoButtonDialog. It remembers the activity and a position at creation, and
 * on cancel passes both to the static MainActivity.access$7000.
 */
package com.lanlalin.blockymods.view.activity.main;

import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;

final class TwoButtonCallback implements TwoButtonDialog.CancelClickListener {

    private final MainActivity activity;
    /**
     * Fixed when create is called. A dialog for another position needs its own callback.
     */
    private final int position;

    private TwoButtonCallback(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static TwoButtonDialog.CancelClickListener create(MainActivity activity, int position) {
        return new TwoButtonCallback(activity, position);
    }

    @Override
    public void onCancel() {
        MainActivity.access$7000(this.activity, this.position);
    }
}
