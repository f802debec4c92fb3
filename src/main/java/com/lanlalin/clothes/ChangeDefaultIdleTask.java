/*
 * Captures an index at creation so that a later run, on whichever thread executes the Runnable,
 * passes that same value to view.handleChangeDefaultIdle.
 */
package com.lanlalin.clothes;

final class ChangeDefaultIdleTask implements Runnable {
    private final EchoesGLSurfaceView view;
    private final int index;

    private ChangeDefaultIdleTask(EchoesGLSurfaceView view, int index) {
        this.view = view;
        this.index = index;
    }

    public static Runnable create(EchoesGLSurfaceView view, int index) {
        return new ChangeDefaultIdleTask(view, index);
    }

    @Override
    public void run() {
        view.handleChangeDefaultIdle(index);
    }
}
