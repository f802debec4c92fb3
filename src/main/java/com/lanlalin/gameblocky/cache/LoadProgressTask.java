/*
 * Wraps a ResourceLoader as a Runnable whose run calls notifyLoadProgress, so the progress notice
 * can go to anything that runs a Runnable.
 */
package com.lanlalin.gameblocky.cache;


final class LoadProgressTask implements Runnable {
    private final ResourceLoader owner;

    private LoadProgressTask(ResourceLoader owner) {
        this.owner = owner;
    }

    public static Runnable create(ResourceLoader owner) {
        return new LoadProgressTask(owner);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.notifyLoadProgress();
    }
}
