/*
 * Converts a FriendPartyStatus to and from JSON with Gson; a null or empty string parses to null,
 * and a null status serializes to null.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.lanlalin.greendao.entity.FriendPartyStatus;

public class FriendPartyStatusConverter {

    public FriendPartyStatus parseEntity(String json) {
        return TextUtils.isEmpty(json) ? null : new com.google.gson.Gson().fromJson(json, FriendPartyStatus.class);
    }

    public String toJson(FriendPartyStatus info) {
        return info == null ? null : new com.google.gson.Gson().toJson(info);
    }
}
