/*
 * Read-only holder of one ranking row. clanId is an int here, while RequestJoinTribe and
 * TribeRecommendation hold it as a long. experience and rank are strings.
 */
package com.lanlalin.blockymods.entity;

/**
 * A tribe in the tribe ranking.
 */
public class TribeRank {

    private int clanId;
    private String name;
    private String headPic;
    private String experience;
    private String rank;

    public int getClanId() {
        return clanId;
    }

    public String getName() {
        return name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getExperience() {
        return experience;
    }

    public String getRank() {
        return rank;
    }
}
