/*
 * Wraps an UnzipThread as a Runnable that calls reportChecksumError. UnzipThread posts it to the
 * UI thread when a file's MD5 check fails.
 */
package com.lanlalin.gameblocky.resource.unzip;


final class ChecksumFailedTask implements Runnable {
    private final UnzipThread owner;

    private ChecksumFailedTask(UnzipThread owner) {
        this.owner = owner;
    }

    public static Runnable create(UnzipThread owner) {
        return new ChecksumFailedTask(owner);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.reportChecksumError();
    }
}
