package com.lanlalin.clothes;

/**
 * Holds only a target reference. Running it makes the target process its queued work.
 */
final class ViewUpdateTask implements Runnable {
    private final EchoesGLSurfaceView$1 target;

    private ViewUpdateTask(EchoesGLSurfaceView$1 target) {
        this.target = target;
    }

    public static Runnable create(EchoesGLSurfaceView$1 target) {
        return new ViewUpdateTask(target);
    }

    @Override
    public void run() {
        target.runQueued();
    }
}
