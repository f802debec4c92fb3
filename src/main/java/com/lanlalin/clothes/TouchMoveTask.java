/*
 * Carries parallel arrays of pointer ids and coordinates into view.handleTouchMove when run. The
 * three arrays are held by reference, so whatever they contain at run time, including changes made
 * after create, is what the view sees.
 */
package com.lanlalin.clothes;

final class TouchMoveTask implements Runnable {
    private final EchoesGLSurfaceView view;
    private final int[] pointerIds;
    private final float[] xs;
    private final float[] ys;

    private TouchMoveTask(EchoesGLSurfaceView view, int[] pointerIds, float[] xs, float[] ys) {
        this.view = view;
        this.pointerIds = pointerIds;
        this.xs = xs;
        this.ys = ys;
    }

    public static Runnable create(EchoesGLSurfaceView view, int[] pointerIds, float[] xs, float[] ys) {
        return new TouchMoveTask(view, pointerIds, xs, ys);
    }

    @Override
    public void run() {
        view.handleTouchMove(pointerIds, xs, ys);
    }
}
