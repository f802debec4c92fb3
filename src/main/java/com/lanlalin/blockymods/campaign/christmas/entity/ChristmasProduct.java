/*
 * Wraps a remaining-time value and a list of ChristmasProductInfo entries, with plain getters and
 * setters.
 */
package com.lanlalin.blockymods.campaign.christmas.entity;

import java.util.List;

public class ChristmasProduct {
    /**
     * Boxed Long, so it stays null when unset, and unboxing it without a check throws.
     */
    private Long remainTime;
    private List<ChristmasProductInfo> products;

    public Long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(Long remainTime) {
        this.remainTime = remainTime;
    }

    public List<ChristmasProductInfo> getProducts() {
        return products;
    }

    public void setProducts(List<ChristmasProductInfo> products) {
        this.products = products;
    }
}
