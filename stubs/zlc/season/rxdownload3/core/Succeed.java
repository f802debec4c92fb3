package zlc.season.rxdownload3.core;

/** Small replacement for rxdownload3 (not served): the state where the whole file is on disk. */
public class Succeed extends Status {
    public Succeed(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
