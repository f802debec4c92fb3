/*
 * Wraps a call to WheelView._lambda$null$12 as a Runnable. The String captured by create is passed
 * unchanged when run executes.
 */
package com.lanlalin.blockymods.view.widget;

final class RewardNameTask implements Runnable {
    private final WheelView wheelView;
    private final String text;

    private RewardNameTask(WheelView wheelView, String str) {
        this.wheelView = wheelView;
        this.text = str;
    }

    public static Runnable create(WheelView wheelView, String str) {
        return new RewardNameTask(wheelView, str);
    }

    @Override
    public void run() {
        this.wheelView._lambda$null$12(this.text);
    }
}
