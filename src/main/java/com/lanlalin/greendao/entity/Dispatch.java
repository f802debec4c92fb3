package com.lanlalin.greendao.entity;

/**
 * Where to enter a game, as the dispatch service answers; signature and timestamp come from the
 * game token.
 */
public class Dispatch {


    public String gAddr;
    public String signature;
    public long timestamp;
    public String chatRoomId;
    public String mapName;
    public String mapUrl;
    public String mapId;
    public String region;
}
