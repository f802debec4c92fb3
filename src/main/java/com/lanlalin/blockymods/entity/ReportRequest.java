package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * The body of a report on a user, with the uploaded screenshots.
 */
public class ReportRequest {

    private long reportedUserId;
    private String content;
    private String reason;
    private List<String> pics;

    public ReportRequest(long reportedUserId, String content, String reason, List<String> pics) {
        this.reportedUserId = reportedUserId;
        this.content = content;
        this.reason = reason;
        this.pics = pics;
    }

    public ReportRequest() {
    }
}
