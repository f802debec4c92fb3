package com.lanlalin.blockymods.entity;

/**
 * The body of posting the tribe's notice.
 */
public class TribeNoticePost {

    private String content;

    public TribeNoticePost(String content) {
        this.content = content;
    }

    public TribeNoticePost() {
    }
}
