package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * The game a game detail really starts (a mini game's host game).
 */
public class RealPlayGame implements Serializable {

    private static final long serialVersionUID = 1L;

    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
