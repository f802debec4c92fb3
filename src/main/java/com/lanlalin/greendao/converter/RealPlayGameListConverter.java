/*
 * Converts a RealPlayGame list to and from a JSON array string with Gson. An empty or null string
 * parses to a new empty list, and a null list serializes to null.
 */
package com.lanlalin.greendao.converter;

import android.text.TextUtils;

import com.lanlalin.greendao.entity.RealPlayGame;

import java.util.ArrayList;
import java.util.List;

public class RealPlayGameListConverter {

    public List<RealPlayGame> parseEntity(String json) {
        return TextUtils.isEmpty(json) ? new ArrayList<>() : new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<List<RealPlayGame>>(){}.getType());
    }

    public String toJson(List<RealPlayGame> games) {
        return games == null ? null : new com.google.gson.Gson().toJson(games);
    }
}
