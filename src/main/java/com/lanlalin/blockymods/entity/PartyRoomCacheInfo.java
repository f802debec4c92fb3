/*
 * Caches the choices made when creating a party room: room name, game name and id, member count,
 * public setting and engine flag. Member count and public setting are each held twice, as text and
 * as int. The constructor sets all eight fields at once, and the setters change one field at a
 * time.
 */
package com.lanlalin.blockymods.entity;

public class PartyRoomCacheInfo {

    private String roomName;
    private String gameName;
    private String memberNum;
    private String publicParty;
    private String gameId;
    /**
     * iMemberNum and iPublicParty are separate from the String memberNum and publicParty. Setting
     * one form leaves the other as it was, so callers that change a value must update both forms
     * themselves.
     */
    private int iMemberNum;
    private int iPublicParty;
    private int isNewEngine;

    /**
     * Argument order matters because five String parameters sit side by side. Swapping roomName
     * and gameName, for example, compiles but stores them the wrong way round.
     */
    public PartyRoomCacheInfo(String roomName, String gameName, String memberNum, String publicParty, String gameId, int iMemberNum, int iPublicParty, int isNewEngine) {
        this.roomName = roomName;
        this.gameName = gameName;
        this.memberNum = memberNum;
        this.publicParty = publicParty;
        this.gameId = gameId;
        this.iMemberNum = iMemberNum;
        this.iPublicParty = iPublicParty;
        this.isNewEngine = isNewEngine;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getPublicParty() {
        return publicParty;
    }

    public void setPublicParty(String publicParty) {
        this.publicParty = publicParty;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getiMemberNum() {
        return iMemberNum;
    }

    public void setiMemberNum(int iMemberNum) {
        this.iMemberNum = iMemberNum;
    }

    public int getiPublicParty() {
        return iPublicParty;
    }

    public void setiPublicParty(int iPublicParty) {
        this.iPublicParty = iPublicParty;
    }

    public int getIsNewEngine() {
        return isNewEngine;
    }

    public void setIsNewEngine(int isNewEngine) {
        this.isNewEngine = isNewEngine;
    }
}
