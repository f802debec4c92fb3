/*
 * Runnable that, when executed, makes the captured EchoesEventQueue run its queued work through
 * runQueued; it holds no other state.
 */
package com.lanlalin.clothes;

final class ViewUpdateTask implements Runnable {
    private final EchoesEventQueue target;

    private ViewUpdateTask(EchoesEventQueue target) {
        this.target = target;
    }

    public static Runnable create(EchoesEventQueue target) {
        return new ViewUpdateTask(target);
    }

    @Override
    public void run() {
        target.runQueued();
    }
}
