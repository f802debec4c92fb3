/*
 * Wraps a ResourceLoader as a Runnable whose run calls notifyLoadStart, so the start notice can go
 * to anything that runs a Runnable.
 */
package com.lanlalin.gameblocky.cache;


final class LoadStartTask implements Runnable {
    private final ResourceLoader owner;

    private LoadStartTask(ResourceLoader owner) {
        this.owner = owner;
    }

    public static Runnable create(ResourceLoader owner) {
        return new LoadStartTask(owner);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.notifyLoadStart();
    }
}
