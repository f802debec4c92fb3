/*
 * Wraps a ResourceLoader as a Runnable whose run calls notifyLoadFailure, so the failure notice
 * can go to anything that runs a Runnable.
 */
package com.lanlalin.gameblocky.cache;


final class LoadFailureTask implements Runnable {
    private final ResourceLoader owner;

    private LoadFailureTask(ResourceLoader owner) {
        this.owner = owner;
    }

    public static Runnable create(ResourceLoader owner) {
        return new LoadFailureTask(owner);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.notifyLoadFailure();
    }
}
