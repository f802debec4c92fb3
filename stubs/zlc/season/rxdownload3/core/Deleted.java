package zlc.season.rxdownload3.core;

/** Small replacement for rxdownload3 (not served): the state where removed by RxDownload.delete. */
public class Deleted extends Status {
    public Deleted(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
