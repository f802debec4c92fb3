/*
 * Holds a width and height captured by create and, when run, passes them to
 * view.handleSizeChanged; nothing here checks them, so zero or negative sizes pass straight
 * through.
 */
package com.lanlalin.clothes;

final class SizeChangedTask implements Runnable {
    private final EchoesGLSurfaceView view;
    private final int width;
    private final int height;

    private SizeChangedTask(EchoesGLSurfaceView view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public static Runnable create(EchoesGLSurfaceView view, int width, int height) {
        return new SizeChangedTask(view, width, height);
    }

    @Override
    public void run() {
        view.handleSizeChanged(width, height);
    }
}
