// Stand-in for the game's backend: the rewards for watching a rewarded video (the ad itself is the IronSource stand-in).
package com.lanlalin.standin.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * The ad after the week sign-in (AdsSignReward: picUrl, quantity) and the ad a game offers (the
 * golds as a bare number) each pay SIGN_ADS_REWARD / GAME_ADS_REWARD golds once a day; a second
 * claim on the same day is refusal 6002 (already received).
 */
final class AdsRoutes implements Backend.Area {
    static final int SIGN_ADS_REWARD = 20;
    static final int GAME_ADS_REWARD = 30;

    /** Golds for one claim of the kind, or refusal 6002 when the caller claimed it today. */
    private static JsonObject claim(Backend.Call call, String kind, int golds) {
        JsonObject account = call.store.caller(call);
        Map<String, LocalDate> claimed = call.store.area("adsClaimed", HashMap::new);
        String key = account.get("userId").getAsLong() + ":" + kind;
        if (LocalDate.now().equals(claimed.get(key))) {
            throw new Backend.Refusal(6002, "ad reward already received today");
        }
        claimed.put(key, LocalDate.now());
        Store.give(account, "golds", golds);
        return account;
    }

    @Override
    public void routes(Backend.Routes r) {
        r.put("/user/api/v1/users/daily/sign/ads", call -> {
            claim(call, "sign", SIGN_ADS_REWARD);
            JsonObject reward = new JsonObject();
            reward.addProperty("picUrl", "");
            reward.addProperty("quantity", SIGN_ADS_REWARD);
            return reward;
        });
        r.put("/game/api/v1/game/record/ads", call -> {
            claim(call, "game", GAME_ADS_REWARD);
            return (long) GAME_ADS_REWARD;
        });
    }
}
