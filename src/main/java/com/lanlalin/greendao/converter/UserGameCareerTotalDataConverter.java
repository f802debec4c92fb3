/*
 * Converts a UserGameCareerTotalData to and from JSON with Gson; a null or empty string parses to
 * null, and null input serializes to null.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.lanlalin.greendao.entity.UserGameCareerTotalData;

public class UserGameCareerTotalDataConverter {

    public UserGameCareerTotalData parseEntity(String json) {
        return TextUtils.isEmpty(json) ? null : new com.google.gson.Gson().fromJson(json, UserGameCareerTotalData.class);
    }

    public String toJson(UserGameCareerTotalData info) {
        return info == null ? null : new com.google.gson.Gson().toJson(info);
    }
}
