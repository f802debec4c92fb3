/*
 * Keeps one shared instance that maps group ids to the member picture URLs loaded for them and
 * marks ids as official, either the user's tribe id or ids set through setOfficial. Every method
 * is synchronized on that instance, so all threads see one state.
 */
package com.lanlalin.common.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * What the chat list knows of groups: the member pictures of each group the user has loaded, and
 * the user's tribe, whose group is the official one.
 */
public class GroupUtilsProxy {
    private static final GroupUtilsProxy INSTANCE = new GroupUtilsProxy();

    private final Map<Long, List<String>> groupUrls = new HashMap<>();
    private final java.util.Set<Long> officialGroups = new HashSet<>();
    private long tribeId;
    private long userId;

    public static GroupUtilsProxy getInstance() {
        return INSTANCE;
    }

    public synchronized void storeUrls(long groupId, List<String> urls) {
        groupUrls.put(groupId, urls);
    }

    public synchronized List<String> getUrls(long groupId) {
        List<String> urls = groupUrls.get(groupId);
        // An unknown group gets a new empty list that isn't stored, so the map and isGroup are
        // left unchanged.
        return urls == null ? new ArrayList<String>() : urls;
    }

    public synchronized boolean isGroup(long groupId) {
        return groupUrls.containsKey(groupId) || isOfficial(groupId);
    }

    public synchronized boolean isOfficial(long groupId) {
        // && binds before ||: with tribeId 5, group 5 is official; tribeId 0 means unset, so group
        // 0 counts only through setOfficial.
        return tribeId != 0 && groupId == tribeId || officialGroups.contains(groupId);
    }

    public synchronized void setOfficial(long groupId, boolean official) {
        if (official) officialGroups.add(groupId); else officialGroups.remove(groupId);
    }

    public synchronized void setTribeId(long tribeId) {
        this.tribeId = tribeId;
    }

    public synchronized void setUserId(long userId) {
        this.userId = userId;
    }
}
