package com.lanlalin.blockymods.utils.logic;

import android.content.Context;

import com.lanlalin.common.utils.SharedUtils;

/**
 * When to ask for a store rating on coming back from a game: once the user has entered
 * GAMES_BEFORE_RATE games (callers also require a signed-in user who has not rated yet).
 */
public class RateLogic {
    static final int GAMES_BEFORE_RATE = 3;

    public static boolean shouldShowRate(Context context) {
        return SharedUtils.getInt(context, GameLogicUtils.GAMES_ENTERED) >= GAMES_BEFORE_RATE;
    }
}
