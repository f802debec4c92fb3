/*
 * Holds one item of a game's shop as read-only data: description, price and currency, status and
 * buy status, and expiry. No field has a setter, and no method interprets a value.
 */
package com.lanlalin.blockymods.entity;

/**
 * An item of a game's shop; expireDate is a time stamp text (null never expires), validate days.
 */
public class GameDetailShop {

    private int id;
    private String name;
    private String details;
    private String iconUrl;
    private int price;
    private int currency;
    private int status;
    private String buyStatus;
    /**
     * Kept as text, not a number; according to the class comment, null means the item never
     * expires.
     */
    private String expireDate;
    /**
     * A count of days, stored apart from expireDate; nothing here derives one from the other.
     */
    private int validate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPrice() {
        return price;
    }

    public int getCurrency() {
        return currency;
    }

    public int getStatus() {
        return status;
    }

    public String getBuyStatus() {
        return buyStatus;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getValidate() {
        return validate;
    }
}
