package zlc.season.rxdownload3.core;

import java.util.Locale;

/** Small replacement for rxdownload3's download state (not served): bytes so far and in all. */
public class Status {
    private final long downloadSize;
    private final long totalSize;

    public Status(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /** The share done, as "25.00%". */
    public String percent() {
        return String.format(Locale.US, "%.2f%%", totalSize == 0 ? 0d : downloadSize * 100d / totalSize);
    }
}
