/*
 * Holds the current level, a currency code and a quantity as plain ints, read through getters
 * only.
 */
package com.lanlalin.blockymods.campaign.christmas.entity;

/**
 * The price of a christmas level upgrade.
 */
public class ChristmasUpgradeInfo {

    private int curLevel;
    private int currency;
    private int quantity;

    public int getCurLevel() {
        return curLevel;
    }

    public int getCurrency() {
        return currency;
    }

    public int getQuantity() {
        return quantity;
    }
}
