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

    public String getUrl() {
        return url;
    }
}
