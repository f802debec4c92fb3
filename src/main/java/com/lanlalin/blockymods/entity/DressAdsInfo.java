/*
 * Describes a reward offered for watching an ad: current and next currency codes, current and next
 * quantities, a status and an ad type. Helper getters turn the quantities into "+n" text and build
 * a next-reward tip from string resources.
 */
package com.lanlalin.blockymods.entity;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;

import java.io.Serializable;

public class DressAdsInfo implements Serializable {
    private int currency;
    private int nextCurrency;
    private long nextQty;
    private long qty;
    private int status;
    private int adType;

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getNextCurrency() {
        return nextCurrency;
    }

    public void setNextCurrency(int nextCurrency) {
        this.nextCurrency = nextCurrency;
    }

    public long getNextQty() {
        return nextQty;
    }

    /**
     * Uses the gold string when nextCurrency is 2 and the Bcube string for any other value. With
     * nextQty 50 and nextCurrency 2, the tip resource is formatted with 50 and the gold text.
     */
    public String getNextQtyTip(){
        return App.getContext().getString(R.string.ads_dress_next_reward_tip, getNextQty(),
                App.getContext().getString(getNextCurrency() == 2?R.string.gold:R.string.Bcube));
    }

    /**
     * Prefixes nextQty with a plus sign, so 50 becomes "+50". getAddQty does the same for qty.
     */
    public String getAddNextQty(){
        return "+"+nextQty;
    }

    public void setNextQty(long nextQty) {
        this.nextQty = nextQty;
    }

    public long getQty() {
        return qty;
    }

    public String getAddQty(){
        return "+"+qty;
    }

    public void setQty(long qty) {
        this.qty = qty;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
