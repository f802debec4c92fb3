/*
 * Holds nine int ad settings with paired getters and setters and no checks or derived values.
 * AppConfig carries two of these objects, adsConfig and specialAdsConfig. Every field is 0 until
 * set.
 */
package com.lanlalin.blockymods.entity;

public class AdsConfig {

    /**
     * Any int is stored as given, including negatives; no range is checked.
     */
    private int mainAdsCD;
    private int mainAdsGray;
    private int gameDetailAdsCD;
    private int gameDetailAdsGray;
    /**
     * Only the main and game-detail settings have a CD field; these last five have a Gray field
     * alone.
     */
    private int midwayAdGray;
    private int finalAdGray;
    private int hallAdGray;
    private int clickTabGray;
    private int enterDetailGray;

    public int getMainAdsCD() {
        return mainAdsCD;
    }

    public void setMainAdsCD(int mainAdsCD) {
        this.mainAdsCD = mainAdsCD;
    }

    public int getMainAdsGray() {
        return mainAdsGray;
    }

    public void setMainAdsGray(int mainAdsGray) {
        this.mainAdsGray = mainAdsGray;
    }

    public int getGameDetailAdsCD() {
        return gameDetailAdsCD;
    }

    public void setGameDetailAdsCD(int gameDetailAdsCD) {
        this.gameDetailAdsCD = gameDetailAdsCD;
    }

    public int getGameDetailAdsGray() {
        return gameDetailAdsGray;
    }

    public void setGameDetailAdsGray(int gameDetailAdsGray) {
        this.gameDetailAdsGray = gameDetailAdsGray;
    }

    public int getMidwayAdGray() {
        return midwayAdGray;
    }

    public void setMidwayAdGray(int midwayAdGray) {
        this.midwayAdGray = midwayAdGray;
    }

    public int getFinalAdGray() {
        return finalAdGray;
    }

    public void setFinalAdGray(int finalAdGray) {
        this.finalAdGray = finalAdGray;
    }

    public int getHallAdGray() {
        return hallAdGray;
    }

    public void setHallAdGray(int hallAdGray) {
        this.hallAdGray = hallAdGray;
    }

    public int getClickTabGray() {
        return clickTabGray;
    }

    public void setClickTabGray(int clickTabGray) {
        this.clickTabGray = clickTabGray;
    }

    public int getEnterDetailGray() {
        return enterDetailGray;
    }

    public void setEnterDetailGray(int enterDetailGray) {
        this.enterDetailGray = enterDetailGray;
    }
}
