/*
 * Records a download's progress as a percent, together with the total size and the size received
 * so far.
 */
package com.lanlalin.blockymods.entity;

/**
 * A download's progress: percent, total and current size.
 */
public class DownloadProgress {

    private int progress;
    private long totalSize;
    private long currentSize;

    /**
     * Stores progress as given; it is not derived from the sizes here, so the caller keeps them
     * consistent, for example 50 for 512 of 1024.
     */
    public DownloadProgress(int progress, long totalSize, long currentSize) {
        this.progress = progress;
        this.totalSize = totalSize;
        this.currentSize = currentSize;
    }

    /**
     * Leaves all three values at zero.
     */
    public DownloadProgress() {
    }

    public int getProgress() {
        return progress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }
}
