package com.lanlalin.blockymods.entity;

/**
 * A game's share of the user's play time (the career pentagon).
 */
public class GameAttribute {

    private String gameName;
    private long gameTime;

    public GameAttribute(String gameName, long gameTime) {
        this.gameName = gameName;
        this.gameTime = gameTime;
    }

    public GameAttribute() {
    }

    public String getGameName() {
        return gameName;
    }

    public long getGameTime() {
        return gameTime;
    }
}
