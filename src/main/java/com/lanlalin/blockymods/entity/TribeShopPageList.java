/*
 * Read-only holder of one tribe-shop item. price and quantity are ints, and clanLevel is stored
 * beside them as a plain int with no check here against the tribe's level.
 */
package com.lanlalin.blockymods.entity;

/**
 * An item of the tribe shop.
 */
public class TribeShopPageList {

    private long id;
    private long typeId;
    private String resourceId;
    private String iconUrl;
    private int price;
    private int quantity;
    /**
     * hasPurchase is an int flag, as in ShopDecorationInfo, not a boolean.
     */
    private int hasPurchase;
    private int clanLevel;

    public long getId() {
        return id;
    }

    public long getTypeId() {
        return typeId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getHasPurchase() {
        return hasPurchase;
    }

    public int getClanLevel() {
        return clanLevel;
    }
}
