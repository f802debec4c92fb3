package com.lanlalin.gameblocky.entity;

import android.databinding.ObservableField;

import com.google.gson.Gson;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.User;

/**
 * The signed-in account as the game side (recharge shop, dispatch) uses it. AccountCenter hands
 * each account change on; it is saved as JSON so it is back after a restart.
 */
public class GameAccountCenter {
    private static final String PREFS = "account";
    private static final String KEY = "game.account.info";
    private static GameAccountCenter instance = null;

    public ObservableField<Long> userId = new ObservableField<>(0L);
    public ObservableField<String> token = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");
    public ObservableField<Integer> vip = new ObservableField<>(0);
    public ObservableField<Boolean> login = new ObservableField<>(false);

    public static GameAccountCenter newInstance() {
        if (instance == null) {
            instance = new GameAccountCenter();
        }
        return instance;
    }

    /**
     * Takes over the user's profile. A user without id or token (a profile update) keeps the ones
     * already held.
     */
    public static void updateAccount(User user) {
        GameAccountCenter center = newInstance();
        if (user.getUserId() != 0) {
            center.userId.set(user.getUserId());
        }
        if (user.getAccessToken() != null) {
            center.token.set(user.getAccessToken());
        }
        center.nickName.set(user.getNickName());
        center.vip.set(user.getVip());
        center.login.set(true);
        save(center);
    }

    /**
     * Loads the saved account; nothing saved (or unreadable) leaves a signed-out one.
     */
    public static void getAccountInfo() {
        String json = SharedUtils.getString(BaseApplication.getContext(), PREFS, KEY, null);
        GameAccountCenter saved = null;
        try {
            saved = json == null ? null : new Gson().fromJson(json, GameAccountCenter.class);
        } catch (RuntimeException ignored) {
        }
        instance = saved != null ? saved : new GameAccountCenter();
    }

    public static void logout() {
        instance = new GameAccountCenter();
        SharedUtils.putString(BaseApplication.getContext(), PREFS, KEY, "");
    }

    private static void save(GameAccountCenter center) {
        SharedUtils.putString(BaseApplication.getContext(), PREFS, KEY, new Gson().toJson(center));
    }
}
