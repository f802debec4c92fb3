/*
 * Read-only holder of one recommended user. No setters or constructor fill the fields here, so
 * each keeps its Java default (0 or null) unless set from outside, for example by a JSON parser.
 */
package com.lanlalin.blockymods.entity;

import java.util.List;

/**
 * A user recommended as a friend, with the games played.
 */
public class RecommendFriendEntity {

    private long userId;
    private String nickName;
    private String headPic;
    private int sex;
    private String country;
    /**
     * One string per game played; the list is null if never filled.
     */
    private List<String> gameId;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getSex() {
        return sex;
    }

    public String getCountry() {
        return country;
    }

    public List<String> getGameId() {
        return gameId;
    }
}
