/*
 * Wraps an UnzipThread as a Runnable that calls reportSuccess. UnzipThread posts it to the UI
 * thread after an archive with entries is fully extracted.
 */
package com.lanlalin.gameblocky.resource.unzip;


final class CompleteTask implements Runnable {
    private final UnzipThread owner;

    private CompleteTask(UnzipThread owner) {
        this.owner = owner;
    }

    public static Runnable create(UnzipThread owner) {
        return new CompleteTask(owner);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.reportSuccess();
    }
}
