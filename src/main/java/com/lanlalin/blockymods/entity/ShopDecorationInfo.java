/*
 * Carries one shop item between the network answers, bound views and a local cache table. The two
 * cacheInfo overloads convert in each direction: one builds a ShopDecorationCache from a given
 * item, the other copies a cache row's sixteen values into this instance. notifyData chains them
 * to take over another item's values, then calls notifyChange so every binding on this object
 * rereads it.
 */
package com.lanlalin.blockymods.entity;

import android.databinding.BaseObservable;
import com.lanlalin.greendao.entity.ShopDecorationCache;

import java.io.Serializable;

/**
 * A dress-shop item as the shop lists answer it; kept locally as a ShopDecorationCache row per menu.
 */
public class ShopDecorationInfo extends BaseObservable implements Serializable {

    /**
     * id is the first value passed to the cache row's constructor, so the row and the item share
     * it.
     */
    private long id;
    private int currency;
    private String details;
    private int expire;
    private String iconUrl;
    private int isNew;
    private String name;
    private long price;
    private int quantity;
    private String resourceId;
    private int sex;
    private long typeId;
    /**
     * hasPurchase is an int flag, while buySuccess is a boolean; both are copied to and from the
     * cache like every other field.
     */
    private int hasPurchase;
    private boolean buySuccess;
    /**
     * menuType and orderField go into the cache row with the rest, so set them before calling
     * cacheInfo(info) if the row must carry them.
     */
    private int menuType;
    private int orderField;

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

    public boolean isBuySuccess() {
        return buySuccess;
    }

    public void setBuySuccess(boolean buySuccess) {
        this.buySuccess = buySuccess;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public int getOrderField() {
        return orderField;
    }

    public void setOrderField(int orderField) {
        this.orderField = orderField;
    }

    /**
     * The cache row of the given item (its menuType must be set).
     */
    public ShopDecorationCache cacheInfo(ShopDecorationInfo info) {
        // Reads every value from the argument, not from this, so it converts any item. The
        // argument order must match the ShopDecorationCache constructor: swapping two values of
        // the same type, such as the ints currency and expire, would still compile but store them
        // in the wrong columns.
        return new ShopDecorationCache(info.getId(), info.getCurrency(), info.getDetails(), info.getExpire(),
                info.getIconUrl(), info.getIsNew(), info.getName(), info.getPrice(), info.getQuantity(),
                info.getResourceId(), info.getSex(), info.getTypeId(), info.getHasPurchase(), info.isBuySuccess(),
                info.getMenuType(), info.getOrderField());
    }

    /**
     * Fills this item from a cache row and returns it.
     */
    public ShopDecorationInfo cacheInfo(ShopDecorationCache cache) {
        // Writes through the setters, which only assign. Views therefore see the change only after
        // a notifyChange, such as the one in notifyData.
        setId(cache.getId());
        setCurrency(cache.getCurrency());
        setDetails(cache.getDetails());
        setExpire(cache.getExpire());
        setIconUrl(cache.getIconUrl());
        setIsNew(cache.getIsNew());
        setName(cache.getName());
        setPrice(cache.getPrice());
        setQuantity(cache.getQuantity());
        setResourceId(cache.getResourceId());
        setSex(cache.getSex());
        setTypeId(cache.getTypeId());
        setHasPurchase(cache.getHasPurchase());
        // The cache names this flag getIsBuySuccess, while this class uses isBuySuccess.
        setBuySuccess(cache.getIsBuySuccess());
        setMenuType(cache.getMenuType());
        setOrderField(cache.getOrderField());
        // Returning this lets callers chain the fill.
        return this;
    }

    /**
     * Takes over the given item's values and tells bound views.
     */
    public void notifyData(ShopDecorationInfo info) {
        // The inner call copies info into a new cache row and the outer one fills this instance
        // from it, so this ends with all sixteen of info's values. A null info fails on its first
        // getter.
        cacheInfo(cacheInfo(info));
        // notifyChange refreshes every bound property at once, because the setters above raise no
        // per-field notifications.
        notifyChange();
    }
}
