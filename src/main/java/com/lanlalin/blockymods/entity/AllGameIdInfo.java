/*
 * Holds a game's id, name and isNewEngine value; the id and name can be set as well as read, while
 * isNewEngine, an int, has only a getter.
 */
package com.lanlalin.blockymods.entity;

/**
 * A game a party can be created for.
 */
public class AllGameIdInfo {

    private String gameId;
    private String gameName;
    private int isNewEngine;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getIsNewEngine() {
        return isNewEngine;
    }
}
