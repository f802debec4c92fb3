/*
 * Holds the shop's reply to buying a decoration: a map from item key to whether it is bought, the
 * diamond and gold amounts, and whether an ad must be shown. It is a plain Serializable bean with
 * no checks, and its fields stay null, 0 and false until set.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 商店：购买装扮的返回模型
 */
public class BuyDressResponse implements Serializable {

    /**
     * 当前服装/装扮等物品的购买状态
     */
    private Map<String, Boolean> decorationPurchaseStatus;

    /**
     * 钻石
     */
    private long diamondsNeed;
    /**
     * 金币
     */
    private long goldsNeed;
    /**
     * 是否需要看广告
     */
    private boolean needShowAds;

    /**
     * Returns the stored map itself rather than a copy, so callers that change it change this
     * object.
     */
    public Map<String, Boolean> getDecorationPurchaseStatus() {
        return decorationPurchaseStatus;
    }

    public void setDecorationPurchaseStatus(Map<String, Boolean> decorationPurchaseStatus) {
        this.decorationPurchaseStatus = decorationPurchaseStatus;
    }

    public long getDiamondsNeed() {
        return diamondsNeed;
    }

    public void setDiamondsNeed(long diamondsNeed) {
        this.diamondsNeed = diamondsNeed;
    }

    public long getGoldsNeed() {
        return goldsNeed;
    }

    public void setGoldsNeed(long goldsNeed) {
        this.goldsNeed = goldsNeed;
    }

    public boolean isNeedShowAds() {
        return needShowAds;
    }

    public void setNeedShowAds(boolean needShowAds) {
        this.needShowAds = needShowAds;
    }
}
