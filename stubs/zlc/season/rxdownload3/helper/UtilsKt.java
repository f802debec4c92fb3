package zlc.season.rxdownload3.helper;

import io.reactivex.disposables.Disposable;

/** Small replacement for rxdownload3's helpers (not served). */
public final class UtilsKt {
    private UtilsKt() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
