/*
 * A mutable holder filled field by field through setters. Only the address, user id, game, chat
 * room, map details and resource version have getters; user name, token, timestamp, mode, inviter
 * and region can be set but not read back through this class. Each field starts at null or zero
 * until its setter runs.
 */
package com.lanlalin.blocky.entity;

import com.lanlalin.greendao.entity.Game;

/**
 * Everything the engine needs to enter a game: address, user, token, the game and its map.
 */
public class EnterRealmsResult {

    private String gameAddr;
    private String userName;
    private long userId;
    private String userToken;
    private long timestamp;
    /**
     * Held by reference: setGame stores the caller's Game object itself, so later changes to that
     * object show here.
     */
    private Game game;
    private int gameMode;
    private String chatRoomId;
    private String mapName;
    private String mapUrl;
    private String mapId;
    /**
     * Stays 0 when never set, so a reader cannot tell an unset version from version 0.
     */
    private int resVersion;
    /**
     * A user id kept as a long, and 0 when no inviter was set.
     */
    private long inviter;
    private String region;

    public String getGameAddr() {
        return gameAddr;
    }

    public void setGameAddr(String gameAddr) {
        this.gameAddr = gameAddr;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public int getResVersion() {
        return resVersion;
    }

    public void setResVersion(int resVersion) {
        this.resVersion = resVersion;
    }

    public void setInviter(long inviter) {
        this.inviter = inviter;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
