/*
 * Wraps one pointer-up event as a Runnable: create stores the view, pointer id and coordinates in
 * final fields, and run forwards them unchanged to view.handlePointerUp.
 */
package com.lanlalin.clothes;

final class PointerUpTask implements Runnable {
    private final EchoesGLSurfaceView view;
    private final int pointerId;
    private final float x;
    private final float y;

    private PointerUpTask(EchoesGLSurfaceView view, int pointerId, float x, float y) {
        this.view = view;
        this.pointerId = pointerId;
        this.x = x;
        this.y = y;
    }

    public static Runnable create(EchoesGLSurfaceView view, int pointerId, float x, float y) {
        return new PointerUpTask(view, pointerId, x, y);
    }

    @Override
    public void run() {
        view.handlePointerUp(pointerId, x, y);
    }
}
