/*
 * Holds one set of game statistics and formats some of them as display strings, treating the time
 * fields as seconds. It implements Serializable so it can be written out as a single object.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;
import java.util.Map;

public class UserGameCareerInfo implements Serializable {
    /**
     * 完成占比
     */
    private int completeRate;
    /**
     * 胜率
     */
    private int victoryRate;
    /**
     * 击杀人数
     */
    private int killCount;
    /**
     * 平均耗时
     */
    private int averageTime;
    /**
     * 总耗时
     */
    private int totalTime;
    /**
     * 游戏对应总的游玩时长
     */
    private Map<String, Long> gameTimeMap;

    public int getCompleteRate() {
        return completeRate;
    }

    public String getCompleteRateText() {
        // Caps the shown value at 100: 120 gives "100%" and 85 gives "85%", while values below
        // zero pass through unchanged.
        return completeRate > 100 ? "100%" : completeRate + "%";
    }

    public void setCompleteRate(int completeRate) {
        this.completeRate = completeRate;
    }

    public int getVictoryRate() {
        return victoryRate;
    }

    public String getVictoryRateText() {
        // Unlike getCompleteRateText, this has no cap, so 130 shows as "130%".
        return victoryRate + "%";
    }

    public void setVictoryRate(int victoryRate) {
        this.victoryRate = victoryRate;
    }

    public int getKillCount() {
        return killCount;
    }

    public void setKillCount(int killCount) {
        this.killCount = killCount;
    }

    public int getAverageTime() {
        return averageTime;
    }

    public String getAverageTimeText() {
        // Integer division truncates: 150 gives "2min", and anything under 60 gives "0min".
        return averageTime / 60 + "min";
    }

    public void setAverageTime(int averageTime) {
        this.averageTime = averageTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getTotalTimeText() {
        // Splits the total into whole hours and the minutes left over, dropping the remaining
        // seconds. For 3725, that is 1 hour plus 125 seconds, so the result is "1h2m".
        return (totalTime / 3600) + "h" + ((totalTime % 3600) / 60) + "m";
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Returns the stored map object itself, which is null until setGameTimeMap is called.
     */
    public Map<String, Long> getGameTimeMap() {
        return gameTimeMap;
    }

    public void setGameTimeMap(Map<String, Long> gameTimeMap) {
        this.gameTimeMap = gameTimeMap;
    }
}
