package zlc.season.rxdownload3.core;

/** Small replacement for rxdownload3 (not served): the state where the download broke off, and why. */
public class Failed extends Status {
    private final Throwable throwable;

    public Failed(long downloadSize, long totalSize, Throwable throwable) {
        super(downloadSize, totalSize);
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
