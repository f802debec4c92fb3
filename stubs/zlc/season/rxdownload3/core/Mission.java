package zlc.season.rxdownload3.core;

import java.io.File;

/** Small replacement for rxdownload3's mission (not served): one URL and the file it is saved to. */
public class Mission {
    private final String url;
    private final File file;

    public Mission(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
