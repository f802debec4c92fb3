/*
 * Collects the settings for one extraction and starts an UnzipThread with them. total defaults to
 * 1 and subDir to empty, so by default files land directly in the parent of the app's files
 * folder.
 */
package com.lanlalin.gameblocky.resource.unzip;

import android.content.Context;

public class UnzipTaskBuilder {
    private Context context;
    private String targetZipName;
    private int total = 1;
    private String subDir = "";
    private UnzipListener listener = null;

    public UnzipTaskBuilder(Context context, String targetZipName, UnzipListener listener) {
        this.context = context;
        this.targetZipName = targetZipName;
        this.listener = listener;
    }

    /**
     * total is only the denominator passed to onProgress and does not limit extraction.
     */
    public UnzipTaskBuilder setTotal(int total) {
        this.total = total;
        return this;
    }

    public UnzipTaskBuilder setSubDir(String subDir) {
        this.subDir = subDir;
        return this;
    }

    /**
     * Each call builds and starts a new thread, so two calls extract twice.
     */
    public void start() {
        new UnzipThread(this.context, this.targetZipName, this.subDir, this.listener).setTotal(this.total).start();
    }
}
