/*
 * Serializable pair of currency code and quantity that describes a paid game's price.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * The price of a paid game: currency 1 diamonds, 2 golds.
 */
public class GamePayInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int currency;
    /**
     * An amount counted in the unit picked by currency. For example, qty 30 with currency 1 means
     * 30 diamonds.
     */
    private int qty;

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
