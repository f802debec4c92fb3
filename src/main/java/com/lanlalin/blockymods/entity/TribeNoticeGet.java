/*
 * Read-only holder of the notice text; content is null if never filled.
 */
package com.lanlalin.blockymods.entity;

/**
 * The tribe's notice.
 */
public class TribeNoticeGet {

    private String content;

    public String getContent() {
        return content;
    }
}
