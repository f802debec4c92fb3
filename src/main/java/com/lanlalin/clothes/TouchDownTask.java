package com.lanlalin.clothes;

/**
 * Same shape as PointerDownTask but calls a different view entry point. The pointer id and
 * coordinates are fixed at creation.
 */
final class TouchDownTask implements Runnable {
    private final EchoesGLSurfaceView view;
    private final int pointerId;
    private final float x;
    private final float y;

    private TouchDownTask(EchoesGLSurfaceView view, int pointerId, float x, float y) {
        this.view = view;
        this.pointerId = pointerId;
        this.x = x;
        this.y = y;
    }

    public static Runnable create(EchoesGLSurfaceView view, int pointerId, float x, float y) {
        return new TouchDownTask(view, pointerId, x, y);
    }

    @Override
    public void run() {
        view.handleTouchDown(pointerId, x, y);
    }
}
