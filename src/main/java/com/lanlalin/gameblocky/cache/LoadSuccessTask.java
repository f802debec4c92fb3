package com.lanlalin.gameblocky.cache;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Runnable that forwards to notifyLoadSuccess on the owning loader, so the call can be posted to
 * another thread.
 */
final class LoadSuccessTask implements Runnable {
    private final ResourceLoader owner;

    private LoadSuccessTask(ResourceLoader owner) {
        this.owner = owner;
    }

    public static Runnable create(ResourceLoader owner) {
        return new LoadSuccessTask(owner);
    }

    @Override // java.lang.Runnable
    @LambdaForm$Hidden
    public void run() {
        this.owner.notifyLoadSuccess();
    }
}
