/*
 * Wraps an UnzipThread as a Runnable that calls reportMissingFile. UnzipThread posts it to the UI
 * thread when the archive held no entries.
 */
package com.lanlalin.gameblocky.resource.unzip;


final class MissingFileTask implements Runnable {
    private final UnzipThread owner;

    private MissingFileTask(UnzipThread owner) {
        this.owner = owner;
    }

    public static Runnable create(UnzipThread owner) {
        return new MissingFileTask(owner);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.reportMissingFile();
    }
}
