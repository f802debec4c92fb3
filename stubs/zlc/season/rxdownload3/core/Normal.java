package zlc.season.rxdownload3.core;

/** Small replacement for rxdownload3 (not served): the state where not started (or stopped before any byte). */
public class Normal extends Status {
    public Normal(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
