/*
 * An RxJava 1 Action1 used by finishCheck's two-second delayed stream; on emission it calls
 * CheckUpdateViewModel.closeActivity, which opens the start-game screen and finishes the held
 * activity.
 */
package com.lanlalin.blockymods.view.fragment.checkupdate;

import android.app.Activity;

import rx.functions.Action1;

final class ExitAppAction implements Action1 {
    private final Activity activity;

    private ExitAppAction(Activity activity) {
        this.activity = activity;
    }

    public static Action1 create(Activity activity) {
        return new ExitAppAction(activity);
    }

    @Override
    public void call(Object emitted) {
        CheckUpdateViewModel.closeActivity(activity, (Boolean) emitted);
    }
}
