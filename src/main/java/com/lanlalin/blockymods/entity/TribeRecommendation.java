/*
 * Holder of a recommended tribe. name, picture, detail and level are read-only, while clanId,
 * freeVerify and first have setters so callers can adjust them.
 */
package com.lanlalin.blockymods.entity;

/**
 * A tribe recommended to join; first marks the list's header row.
 */
public class TribeRecommendation {

    private long clanId;
    private String name;
    private String headPic;
    private String detail;
    private int level;
    /**
     * freeVerify is an int flag that can be changed locally; its values are not defined in this
     * class.
     */
    private int freeVerify;
    /**
     * first is not a tribe value: it is set to true on the row that carries the list's header, and
     * stays false, its default, on every other row.
     */
    private boolean first;

    public long getClanId() {
        return clanId;
    }

    public void setClanId(long clanId) {
        this.clanId = clanId;
    }

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getDetail() {
        return detail;
    }

    public int getLevel() {
        return level;
    }

    public int getFreeVerify() {
        return freeVerify;
    }

    public void setFreeVerify(int freeVerify) {
        this.freeVerify = freeVerify;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
