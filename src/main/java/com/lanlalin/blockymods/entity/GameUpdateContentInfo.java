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

    public long getCount() {
        return count;
    }
}
