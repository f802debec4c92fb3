/*
 * Carries the settings a party-creation screen reads for one game: its id and category, the
 * party's minimum and maximum size, a status code, and the team and VIP minimums. Each field is a
 * plain value with a getter and setter, and nothing is validated.
 */
package com.lanlalin.blockymods.entity;

public class PartyCreateGameConfig {

    /**
     * The minimums here, teamMem and vipMem, are stored as given, and nothing checks them against
     * memberMax, so a minimum above the maximum is kept unchanged.
     */
    private int commonMem;//派对最小人数

    private String gameCategory;//分类

    private String gameId;//游戏id

    private int memberMax;//派对最大人数

    private int partyStatus;//派对状态

    private int teamMem;//组队最小人数

    /**
     * teamNum is independent of teamMem; the class does not multiply or compare them.
     */
    private int teamNum;//组队个数

    private int vipMem;//vip游戏最小人数

    public int getCommonMem() {
        return commonMem;
    }

    public void setCommonMem(int commonMem) {
        this.commonMem = commonMem;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public void setGameCategory(String gameCategory) {
        this.gameCategory = gameCategory;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getMemberMax() {
        return memberMax;
    }

    public void setMemberMax(int memberMax) {
        this.memberMax = memberMax;
    }

    public int getPartyStatus() {
        return partyStatus;
    }

    public void setPartyStatus(int partyStatus) {
        this.partyStatus = partyStatus;
    }

    public int getTeamMem() {
        return teamMem;
    }

    public void setTeamMem(int teamMem) {
        this.teamMem = teamMem;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public int getVipMem() {
        return vipMem;
    }

    public void setVipMem(int vipMem) {
        this.vipMem = vipMem;
    }
}
