package com.lanlalin.blockymods.entity;

import android.databinding.BaseObservable;

/**
 * A pay mode of the third-party payment.
 */
public class PmInfo extends BaseObservable {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
