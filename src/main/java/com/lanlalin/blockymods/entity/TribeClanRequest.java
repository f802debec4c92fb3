/*
 * Request body with two filled shapes. The five-argument create form sets currency and leaves
 * clanId 0, while the edit form sets clanId and leaves currency 0.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * The body of creating (or editing, with its id) a tribe.
 */
public class TribeClanRequest {

    private long clanId;
    private String details;
    private String headPic;
    private String name;
    private List<String> tags;
    private int currency;

    /**
     * Create: clanId stays 0 and currency is stored as given.
     */
    public TribeClanRequest(String details, String headPic, String name, List<String> tags, int currency) {
        this.details = details;
        this.headPic = headPic;
        this.name = name;
        this.tags = tags;
        this.currency = currency;
    }

    /**
     * Edit: clanId names the tribe, and currency is not set, so it stays 0.
     */
    public TribeClanRequest(long clanId, String details, String headPic, String name, List<String> tags) {
        this.clanId = clanId;
        this.details = details;
        this.headPic = headPic;
        this.name = name;
        this.tags = tags;
    }

    /**
     * The empty constructor leaves every field at its default.
     */
    public TribeClanRequest() {
    }

    public long getClanId() {
        return clanId;
    }
}
