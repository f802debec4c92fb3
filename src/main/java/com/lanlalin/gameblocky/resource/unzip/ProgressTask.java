package com.lanlalin.gameblocky.resource.unzip;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Runnable posted to the UI thread to report the current extracted count against total.
 */
final class ProgressTask implements Runnable {
    private final UnzipThread owner;

    private ProgressTask(UnzipThread owner) {
        this.owner = owner;
    }

    public static Runnable create(UnzipThread owner) {
        return new ProgressTask(owner);
    }

    @Override // java.lang.Runnable
    @LambdaForm$Hidden
    public void run() {
        this.owner.reportProgress();
    }
}
