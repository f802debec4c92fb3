/*
 * Converts an AuthorInfo to and from JSON with Gson; a null or empty string parses to null, and a
 * null object serializes to null.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.lanlalin.greendao.entity.AuthorInfo;

public class AuthorInfoConverter {

    public AuthorInfo parseEntity(String json) {
        return TextUtils.isEmpty(json) ? null : new com.google.gson.Gson().fromJson(json, AuthorInfo.class);
    }

    public String toJson(AuthorInfo info) {
        return info == null ? null : new com.google.gson.Gson().toJson(info);
    }
}
