/*
 * Wraps a ResourceLoader.LoaderCallback as a Runnable whose run calls onFinish. This lets the
 * finish notice be handed to anything that executes a Runnable.
 */
package com.lanlalin.gameblocky.cache;


final class TaskCallback implements Runnable {
    private final ResourceLoader.LoaderCallback callback;

    private TaskCallback(ResourceLoader.LoaderCallback callback) {
        this.callback = callback;
    }

    public static Runnable create(ResourceLoader.LoaderCallback callback) {
        return new TaskCallback(callback);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.callback.onFinish();
    }
}
