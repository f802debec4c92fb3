/*
 * Holds one dress item from the dress lists. Its identity and display fields (id, type id,
 * resource, icon) can be set, while price, currency, status, vip and expiry can only be read.
 * getDressPriceText turns the price into display text.
 */
package com.lanlalin.blockymods.entity;

/**
 * A dress (decoration) a user wears or owns, as the dress lists answer it.
 */
public class DressItem {

    private long id;
    private long typeId;
    private String resourceId;
    private String iconUrl;
    private int price;
    private int currency;
    private int status;
    private int vip;
    /**
     * A long whose meaning this class does not interpret; no method here compares it with the
     * current time.
     */
    private long expire;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    /**
     * Returns only the digits of the price, for example 150 gives "150"; the currency is not part
     * of the text.
     */
    public String getDressPriceText() {
        return String.valueOf(price);
    }

    public int getVip() {
        return vip;
    }

    public long getExpire() {
        return expire;
    }
}
