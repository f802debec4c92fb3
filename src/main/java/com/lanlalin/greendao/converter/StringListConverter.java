/*
 * Converts a string list to and from a JSON array with Gson. Empty or null input parses to null
 * rather than to an empty list, and a null list serializes to null.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import java.util.List;

public class StringListConverter {

    public List<String> parseEntity(String json) {
        return TextUtils.isEmpty(json) ? null : new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());
    }

    public String toJson(List<String> info) {
        return info == null ? null : new com.google.gson.Gson().toJson(info);
    }
}
