package com.lanlalin.gameblocky.resource.unzip;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Runnable posted to the UI thread to tell the listener that extraction completed.
 */
final class CompleteTask implements Runnable {
    private final UnzipThread owner;

    private CompleteTask(UnzipThread owner) {
        this.owner = owner;
    }

    public static Runnable create(UnzipThread owner) {
        return new CompleteTask(owner);
    }

    @Override // java.lang.Runnable
    @LambdaForm$Hidden
    public void run() {
        this.owner.reportSuccess();
    }
}
