package zlc.season.rxdownload3.core;

/** Small replacement for rxdownload3 (not served): the state where bytes are arriving. */
public class Downloading extends Status {
    public Downloading(long downloadSize, long totalSize) {
        super(downloadSize, totalSize);
    }
}
