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
    private List<String> gameId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public List<String> getGameId() {
        return gameId;
    }

    public void setGameId(List<String> gameId) {
        this.gameId = gameId;
    }
}
