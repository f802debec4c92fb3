/*
 * Holds the third-party payment options shown to the user: a currency, the list of pay channels
 * and a visibility flag. It is observable for data binding.
 */
package com.lanlalin.blockymods.entity;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

public class ThirdPayResponse extends BaseObservable implements Serializable{

    private String currency;
    private List<PmInfo> payChannel;
    private boolean show;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<PmInfo> getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(List<PmInfo> payChannel) {
        this.payChannel = payChannel;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Copies show, currency and the channel list reference from response, then fires one
     * notifyChange so bound views refresh once. The plain setters do not notify, and response must
     * be non-null.
     */
    public void notifyData(ThirdPayResponse response) {
        setShow(response.isShow());
        setCurrency(response.getCurrency());
        setPayChannel(response.getPayChannel());
        notifyChange();
    }
}
