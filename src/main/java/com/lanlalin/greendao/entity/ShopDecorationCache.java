/*
 * Cached dress-shop item with sixteen fields. It is filled either positionally by the full
 * constructor or through setters, and each getter returns its field unchanged. Flags such as isNew
 * and hasPurchase are ints, while isBuySuccess is a boolean. Nothing here computes or checks
 * values, so totals, expiry and ordering belong to callers.
 */
package com.lanlalin.greendao.entity;

/**
 * A dress-shop item kept in the SHOP_DECORATION_CACHE table (ShopDecorationCacheDao).
 */
public class ShopDecorationCache {

    /**
     * A long key. The no-arg constructor leaves it 0, so an item only gets a distinct id once one
     * is set.
     */
    private long id;
    /**
     * An int currency code with no meaning given to its values in this class.
     */
    private int currency;
    private String details;
    /**
     * An int stored as given, whose unit is not stated here.
     */
    private int expire;
    private String iconUrl;
    /**
     * An int flag. hasPurchase is an int the same way, and nothing here checks the range.
     */
    private int isNew;
    private String name;
    /**
     * Held as a long, so prices beyond the int range fit. Multiplying it by quantity is left to
     * callers.
     */
    private long price;
    private int quantity;
    private String resourceId;
    private int sex;
    private long typeId;
    private int hasPurchase;
    /**
     * The only boolean flag on this item. It is read through getIsBuySuccess, not an is- getter.
     */
    private boolean isBuySuccess;
    private int menuType;
    /**
     * An int sort key stored unchanged. Nothing here sorts on it.
     */
    private int orderField;

    /**
     * Takes sixteen positional arguments. Adjacent ints such as quantity and sex, or hasPurchase
     * and menuType, can be swapped without a compile error.
     */
    public ShopDecorationCache(long id, int currency, String details, int expire, String iconUrl, int isNew, String name, long price, int quantity, String resourceId, int sex, long typeId, int hasPurchase, boolean isBuySuccess, int menuType, int orderField) {
        this.id = id;
        this.currency = currency;
        this.details = details;
        this.expire = expire;
        this.iconUrl = iconUrl;
        this.isNew = isNew;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.resourceId = resourceId;
        this.sex = sex;
        this.typeId = typeId;
        this.hasPurchase = hasPurchase;
        this.isBuySuccess = isBuySuccess;
        this.menuType = menuType;
        this.orderField = orderField;
    }

    /**
     * Every number starts at 0, isBuySuccess starts false and every string starts null.
     */
    public ShopDecorationCache() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public int getHasPurchase() {
        return hasPurchase;
    }

    public void setHasPurchase(int hasPurchase) {
        this.hasPurchase = hasPurchase;
    }

    /**
     * Uses the get- prefix for a boolean. The setter is setIsBuySuccess to match.
     */
    public boolean getIsBuySuccess() {
        return isBuySuccess;
    }

    public void setIsBuySuccess(boolean isBuySuccess) {
        this.isBuySuccess = isBuySuccess;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    /**
     * Returns 0 when no order was set.
     */
    public int getOrderField() {
        return orderField;
    }

    public void setOrderField(int orderField) {
        this.orderField = orderField;
    }
}
