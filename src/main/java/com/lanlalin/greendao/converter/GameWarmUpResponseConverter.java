/*
 * Converts a GameWarmUpResponse to and from JSON with Gson; a null or empty string parses to null,
 * and a null response serializes to null.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.lanlalin.greendao.entity.GameWarmUpResponse;

public class GameWarmUpResponseConverter {

    public GameWarmUpResponse parseEntity(String json) {
        return TextUtils.isEmpty(json) ? null : new com.google.gson.Gson().fromJson(json, GameWarmUpResponse.class);
    }

    public String toJson(GameWarmUpResponse response) {
        return response == null ? null : new com.google.gson.Gson().toJson(response);
    }
}
