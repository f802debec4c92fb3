package com.lanlalin.blockymods.entity;

import android.databinding.ObservableField;

import com.google.gson.Gson;
import com.lanlalin.blockymods.utils.LocalDataCache;
import com.lanlalin.gameblocky.entity.GameVisitorCenter;
import com.lanlalin.greendao.entity.Visitor;

/**
 * The visitor (guest) account, kept as one shared instance and saved as JSON in the local cache.
 * userId 0 means no visitor has been registered yet.
 */
public class VisitorCenter {
    private static VisitorCenter instance = null;

    public ObservableField<Long> userId = new ObservableField<>(0L);
    public ObservableField<String> token = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");

    public static VisitorCenter newInstance() {
        if (instance == null) {
            instance = new VisitorCenter();
        }
        return instance;
    }

    public static void setInstance(VisitorCenter center) {
        instance = center;
    }

    /**
     * Takes over the visitor the login returned, saves it, and hands it to the game side.
     */
    public static void updateVisitorInfo(Visitor visitor) {
        VisitorCenter center = newInstance();
        center.userId.set(visitor.getUserId());
        center.token.set(visitor.getAccessToken());
        center.nickName.set(visitor.getNickName());
        LocalDataCache.getInstance().saveVisitorInfo(new Gson().toJson(center));
        GameVisitorCenter.updateVisitor(visitor.getUserId(), visitor.getAccessToken(), visitor.getNickName());
    }
}
