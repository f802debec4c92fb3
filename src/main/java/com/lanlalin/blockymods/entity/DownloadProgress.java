package com.lanlalin.blockymods.entity;

/**
 * A download's progress: percent, total and current size.
 */
public class DownloadProgress {

    private int progress;
    private long totalSize;
    private long currentSize;

    public DownloadProgress(int progress, long totalSize, long currentSize) {
        this.progress = progress;
        this.totalSize = totalSize;
        this.currentSize = currentSize;
    }

    public DownloadProgress() {
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }
}
