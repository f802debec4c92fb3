/*
 * Bundles parallel pointer-id and x, y arrays and, in run, passes them to view.handleTouchCancel.
 */
package com.lanlalin.clothes;

final class TouchCancelTask implements Runnable {
    private final EchoesGLSurfaceView view;
    private final int[] pointerIds;
    private final float[] xs;
    private final float[] ys;

    private TouchCancelTask(EchoesGLSurfaceView view, int[] pointerIds, float[] xs, float[] ys) {
        this.view = view;
        // The array references are kept, not copied, so any edits a caller makes to them before
        // run reach the view.
        this.pointerIds = pointerIds;
        this.xs = xs;
        this.ys = ys;
    }

    public static Runnable create(EchoesGLSurfaceView view, int[] pointerIds, float[] xs, float[] ys) {
        return new TouchCancelTask(view, pointerIds, xs, ys);
    }

    @Override
    public void run() {
        view.handleTouchCancel(pointerIds, xs, ys);
    }
}
