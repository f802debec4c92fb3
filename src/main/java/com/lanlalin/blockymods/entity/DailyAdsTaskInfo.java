package com.lanlalin.blockymods.entity;

/**
 * The daily ads task: what watching an ad gives.
 */
public class DailyAdsTaskInfo {

    private int quantity;
    private int currency;

    public int getQuantity() {
        return quantity;
    }

    public int getCurrency() {
        return currency;
    }
}
