/*
 * Wraps a WheelRewardDialog as an RxJava Action0 behind its closeCommand. Each call runs
 * showRewardDetail, which opens the wheel shop.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class WheelRewardCloseAction implements Action0{

    private final WheelRewardDialog dialog;

    private WheelRewardCloseAction(WheelRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(WheelRewardDialog dialog) {
        return new WheelRewardCloseAction(dialog);
    }

    @Override
    public void call() {
        dialog.showRewardDetail();
    }
}
