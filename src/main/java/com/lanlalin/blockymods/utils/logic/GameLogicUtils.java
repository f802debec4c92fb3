package com.lanlalin.blockymods.utils.logic;

import android.content.Context;

import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.SharedUtils;

/**
 * Small per-device rules about games: once-a-day flags (true the first time a key is asked on a
 * day) and the count of games entered, which RateLogic reads.
 */
public class GameLogicUtils {
    static final String GAMES_ENTERED = "games.entered.count";

    /** True the first time this key is asked today, false after that until tomorrow. */
    public static boolean isDailyFirst(Context context, String key) {
        String today = DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd");
        if (today.equals(SharedUtils.getString(context, key))) {
            return false;
        }
        SharedUtils.putString(context, key, today);
        return true;
    }

    public static boolean checkDailyFlag(Context context, String key) {
        return isDailyFirst(context, key);
    }

    public static boolean isEnabled(Context context, String key) {
        return isDailyFirst(context, key);
    }

    /** Counts one game entered (a full game or a mini game). */
    public static void recordGame(Context context, String gameId) {
        SharedUtils.putInt(context, GAMES_ENTERED, SharedUtils.getInt(context, GAMES_ENTERED) + 1);
    }

    public static void recordGameEnter(Context context, String gameId) {
        recordGame(context, gameId);
    }
}
