package com.lanlalin.blockymods.entity;

/**
 * A game's update notes and how many there are.
 */
public class GameUpdateContentInfo {

    private String content;
    private long count;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
