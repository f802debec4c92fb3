/*
 * Runnable whose run calls WheelView._lambda$null$7 on the view captured by create.
 */
package com.lanlalin.blockymods.view.widget;

final class WheelRefreshTask implements Runnable {
    private final WheelView wheelView;

    private WheelRefreshTask(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public static Runnable create(WheelView wheelView) {
        return new WheelRefreshTask(wheelView);
    }

    @Override
    public void run() {
        this.wheelView._lambda$null$7();
    }
}
