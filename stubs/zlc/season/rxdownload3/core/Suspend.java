package zlc.season.rxdownload3.core;

/** Small replacement for rxdownload3 (not served): the state where stopped by RxDownload.stop. */
public class Suspend extends Status {
    public Suspend(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
