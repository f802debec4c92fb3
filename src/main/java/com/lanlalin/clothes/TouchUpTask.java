/*
 * Captures one pointer's id and x, y position when created; run later delivers those fixed values
 * to view.handleTouchUp, no matter when or where the Runnable executes.
 */
package com.lanlalin.clothes;

final class TouchUpTask implements Runnable {
    private final EchoesGLSurfaceView view;
    private final int pointerId;
    private final float x;
    private final float y;

    private TouchUpTask(EchoesGLSurfaceView view, int pointerId, float x, float y) {
        this.view = view;
        this.pointerId = pointerId;
        this.x = x;
        this.y = y;
    }

    public static Runnable create(EchoesGLSurfaceView view, int pointerId, float x, float y) {
        return new TouchUpTask(view, pointerId, x, y);
    }

    @Override
    public void run() {
        view.handleTouchUp(pointerId, x, y);
    }
}
