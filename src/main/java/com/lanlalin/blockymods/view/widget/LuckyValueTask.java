/*
 * Wraps a call to WheelView._lambda$onAddLuckyValue$13 as a Runnable. The int and String captured
 * by create are passed unchanged when run executes, so the call can go wherever a Runnable is
 * expected.
 */
package com.lanlalin.blockymods.view.widget;

final class LuckyValueTask implements Runnable {
    private final WheelView wheelView;
    private final int value;
    private final String text;

    private LuckyValueTask(WheelView wheelView, int i, String str) {
        this.wheelView = wheelView;
        this.value = i;
        this.text = str;
    }

    public static Runnable create(WheelView wheelView, int i, String str) {
        return new LuckyValueTask(wheelView, i, str);
    }

    @Override
    public void run() {
        this.wheelView._lambda$onAddLuckyValue$13(this.value, this.text);
    }
}
