/*
 * Carries the result of a game purchase: a user id, diamond and gold amounts as longs, and a
 * string order id. It has plain accessors and no logic, and it implements Serializable so
 * instances can be written with Java serialization.
 */
package com.lanlalin.blockymods.entity;

import java.io.Serializable;

/**
 * the buy game's response of the result
 *
 */
public class BuyGameResponse implements Serializable {
    private long userId;
    private long diamonds;
    private long golds;
    private String orderId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public long getGolds() {
        return golds;
    }

    public void setGolds(long golds) {
        this.golds = golds;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
