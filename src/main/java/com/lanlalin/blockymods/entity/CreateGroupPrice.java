package com.lanlalin.blockymods.entity;

/**
 * What creating a group costs: price and currency (1 diamonds, 2 golds).
 */
public class CreateGroupPrice {

    private int price;
    private int currency;

    public int getPrice() {
        return price;
    }

    public int getCurrency() {
        return currency;
    }
}
