package com.lanlalin.blocky.utils;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.SharedUtils;

/**
 * Hands the game to start from the app to the game screen: StartMc stores the enter result (JSON)
 * before it starts EchoesActivity, which reads it back in onCreate. It is kept in the app's
 * preferences, so the game screen finds it also when it runs in a process of its own.
 */
public class GameSharedUtils {
    private static final String PREFS = "game.shared";
    private static final String START_GAME_INFO = "start.game.info";
    private static GameSharedUtils instance;

    public static GameSharedUtils newInstance() {
        if (instance == null) {
            instance = new GameSharedUtils();
        }
        return instance;
    }

    public void setStartGameInfo(String enterRealmsResultJson) {
        SharedUtils.putString(BaseApplication.getContext(), PREFS, START_GAME_INFO, enterRealmsResultJson);
    }

    public String getStartGameInfo() {
        return SharedUtils.getString(BaseApplication.getContext(), PREFS, START_GAME_INFO, null);
    }
}
