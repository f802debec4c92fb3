/*
 * Runnable whose run calls WheelView._lambda$null$11 on the view captured by create.
 */
package com.lanlalin.blockymods.view.widget;

final class WheelDelayTask implements Runnable {
    private final WheelView wheelView;

    private WheelDelayTask(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public static Runnable create(WheelView wheelView) {
        return new WheelDelayTask(wheelView);
    }

    @Override
    public void run() {
        this.wheelView._lambda$null$11();
    }
}
