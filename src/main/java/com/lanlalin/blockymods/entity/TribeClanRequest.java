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

    public TribeClanRequest(String details, String headPic, String name, List<String> tags, int currency) {
        this.details = details;
        this.headPic = headPic;
        this.name = name;
        this.tags = tags;
        this.currency = currency;
    }

    public TribeClanRequest(long clanId, String details, String headPic, String name, List<String> tags) {
        this.clanId = clanId;
        this.details = details;
        this.headPic = headPic;
        this.name = name;
        this.tags = tags;
    }

    public TribeClanRequest() {
    }

    public long getClanId() {
        return clanId;
    }

    public void setClanId(long clanId) {
        this.clanId = clanId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }
}
