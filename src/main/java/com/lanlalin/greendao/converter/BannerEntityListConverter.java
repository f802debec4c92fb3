/*
 * Converts a BannerEntity list to and from a JSON array string with Gson, creating a new Gson
 * instance on each call.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.lanlalin.greendao.entity.BannerEntity;

import java.util.ArrayList;
import java.util.List;

public class BannerEntityListConverter {
    public List<BannerEntity> parseEntity(String json) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds BannerEntity
        // objects. Empty or null input gives a new empty list, not null.
        return TextUtils.isEmpty(json) ? new ArrayList<>() : new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<List<BannerEntity>>() {}.getType());
    }

    public String toJson(List<BannerEntity> bannerEntityList) {
        return bannerEntityList == null ? null : new com.google.gson.Gson().toJson(bannerEntityList);
    }
}
