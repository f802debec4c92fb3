/*
 * Keeps one shared visitor identity in observable fields. newInstance creates the object on first
 * use, and updateVisitor overwrites the id, token and name on it so that bound views follow.
 * Nothing shown here saves these values.
 */
package com.lanlalin.gameblocky.entity;

import android.databinding.ObservableField;

/**
 * The visitor account as the game side (dispatch) uses it; VisitorCenter hands it on.
 */
public class GameVisitorCenter {
    private static GameVisitorCenter instance = null;

    public ObservableField<Long> userId = new ObservableField<>(0L);
    public ObservableField<String> token = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");

    public static GameVisitorCenter newInstance() {
        if (instance == null) {
            instance = new GameVisitorCenter();
        }
        return instance;
    }

    /**
     * Calls newInstance three times but always reaches the same object. Each set notifies on its
     * own, so an observer can briefly see the new id alongside the old token.
     */
    public static void updateVisitor(long userId, String token, String nickName) {
        newInstance().userId.set(userId);
        newInstance().token.set(token);
        newInstance().nickName.set(nickName);
    }
}
