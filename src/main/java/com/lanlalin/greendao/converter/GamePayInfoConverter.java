/*
 * Converts a GamePayInfo to and from JSON with Gson; a null or empty string parses to null, and
 * null input serializes to null.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.lanlalin.greendao.entity.GamePayInfo;

public class GamePayInfoConverter {

    public GamePayInfo parseEntity(String json) {
        return TextUtils.isEmpty(json) ? null : new com.google.gson.Gson().fromJson(json, GamePayInfo.class);
    }

    public String toJson(GamePayInfo info) {
        return info == null ? null : new com.google.gson.Gson().toJson(info);
    }
}
