/*
 * Wraps a ResourceLoader as a Runnable whose run calls notifyLoadSuccess, so the success notice
 * can go to anything that runs a Runnable.
 */
package com.lanlalin.gameblocky.cache;


final class LoadSuccessTask implements Runnable {
    private final ResourceLoader owner;

    private LoadSuccessTask(ResourceLoader owner) {
        this.owner = owner;
    }

    public static Runnable create(ResourceLoader owner) {
        return new LoadSuccessTask(owner);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.notifyLoadSuccess();
    }
}
