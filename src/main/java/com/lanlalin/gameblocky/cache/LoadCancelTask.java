/*
 * Wraps a ResourceLoader as a Runnable whose run calls notifyLoadCancel, so the cancel notice can
 * go to anything that runs a Runnable.
 */
package com.lanlalin.gameblocky.cache;


final class LoadCancelTask implements Runnable {
    private final ResourceLoader owner;

    private LoadCancelTask(ResourceLoader owner) {
        this.owner = owner;
    }

    public static Runnable create(ResourceLoader owner) {
        return new LoadCancelTask(owner);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.notifyLoadCancel();
    }
}
