/*
 * Forwards a TimeCountDownView countdown finish to the captured WheelView by calling its
 * onCountDownFinish.
 */
package com.lanlalin.blockymods.view.widget;

final class WheelCountDownListener implements TimeCountDownView.OnCountDownListener {
    private final WheelView wheelView;

    private WheelCountDownListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public static TimeCountDownView.OnCountDownListener create(WheelView wheelView) {
        return new WheelCountDownListener(wheelView);
    }

    @Override
    public void onCountDownFinish() {
        this.wheelView.onCountDownFinish();
    }
}
