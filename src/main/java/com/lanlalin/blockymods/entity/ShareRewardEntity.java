/*
 * Read-only holder of a share reward's picture and amount; count is a long and defaults to 0.
 */
package com.lanlalin.blockymods.entity;

/**
 * A reward of sharing.
 */
public class ShareRewardEntity {

    private String picUrl;
    private long count;

    public String getPicUrl() {
        return picUrl;
    }

    public long getCount() {
        return count;
    }
}
