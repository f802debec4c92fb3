/*
 * Freezes a pointer id and its x, y coordinates into a Runnable. Running it hands exactly those
 * values to view.handlePointerDown, and because the fields are final primitives, later input
 * cannot alter them.
 */
package com.lanlalin.clothes;

final class PointerDownTask implements Runnable {
    private final EchoesGLSurfaceView view;
    private final int pointerId;
    private final float x;
    private final float y;

    private PointerDownTask(EchoesGLSurfaceView view, int pointerId, float x, float y) {
        this.view = view;
        this.pointerId = pointerId;
        this.x = x;
        this.y = y;
    }

    public static Runnable create(EchoesGLSurfaceView view, int pointerId, float x, float y) {
        return new PointerDownTask(view, pointerId, x, y);
    }

    @Override
    public void run() {
        view.handlePointerDown(pointerId, x, y);
    }
}
