/*
 * Plain data holder for one resource version: a commit string, an int version number, a long
 * engine version and a file count. Each field has a getter, and every field except the file count
 * also has a setter.
 */
package com.lanlalin.blocky.entity;

public class ResVersion {
    private String commit;
    private int version;
    private long engineVersion;
    private int fileCount;

    public String getCommit() {
        return commit;
    }

    public void setCommit(String commit) {
        this.commit = commit;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getEngineVersion() {
        return engineVersion;
    }

    public void setEngineVersion(long engineVersion) {
        this.engineVersion = engineVersion;
    }

    /**
     * How many resource files the version holds (read by the resource counter).
     */
    public int getFileCount() {
        return fileCount;
    }
}
