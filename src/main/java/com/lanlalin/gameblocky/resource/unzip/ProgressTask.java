/*
 * Wraps an UnzipThread as a Runnable that calls reportProgress. UnzipThread posts one to the UI
 * thread after each file is written.
 */
package com.lanlalin.gameblocky.resource.unzip;


final class ProgressTask implements Runnable {
    private final UnzipThread owner;

    private ProgressTask(UnzipThread owner) {
        this.owner = owner;
    }

    public static Runnable create(UnzipThread owner) {
        return new ProgressTask(owner);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.reportProgress();
    }
}
