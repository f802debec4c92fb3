/*
 * Wraps a WheelRewardDialog as an RxJava Action0 behind its nextCommand. Each call runs advance,
 * stepping to the next reward or finishing the sequence.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class WheelRewardNextAction implements Action0{

    private final WheelRewardDialog dialog;

    private WheelRewardNextAction(WheelRewardDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(WheelRewardDialog dialog) {
        return new WheelRewardNextAction(dialog);
    }

    @Override
    public void call() {
        dialog.advance();
    }
}
