// Stand-in for the game's backend: the week sign-in (seven days of golds, the seventh diamonds) and
// an eight-day sign-in activity.
package com.lanlalin.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Week sign-in: one day a calendar day, in order; after the seventh the week starts again. Day i pays
 * 100 * i golds, day 7 pays 10 diamonds; an ad after the sign pays AdsRoutes.SIGN_ADS_REWARD more
 * golds (adQuantity of adType; adAndSignQuantity: the day's golds with the ad's). Status 0 not yet, 1 to sign today, 2 signed. A second sign on one day: refusal 6002.
 * The sign-in activity runs only after a test's own call (runActivity); else its routes answer
 * 8006 (over). Its eight days each pay their rewards once a calendar day; signInStatus 0 to sign
 * today, 1 signed today, 2 all signed; refusals 8019 signed today, 8020 all signed.
 */
public final class SignRoutes implements Backend.Area {
    private static final String[] DAYS = {"first", "second", "third", "fourth", "fifth", "sixth", "seventh"};

    static final class State {
        /** Per user: week days signed, the date of the last week sign, activity days signed, its last date. */
        final Map<Long, int[]> week = new HashMap<>();
        final Map<Long, LocalDate> weekDate = new HashMap<>();
        final Map<Long, Integer> activity = new HashMap<>();
        final Map<Long, LocalDate> activityDate = new HashMap<>();
        LocalDateTime activityEnd;
    }

    static State state(Store store) {
        return store.area("sign", State::new);
    }

    /** A test's own call: the operator starts an eight-day sign-in activity (or ends it). */
    public static void runActivity(Backend backend, boolean running) {
        state(backend.store).activityEnd = running ? LocalDateTime.now().plusDays(8) : null;
    }

    private static long userId(JsonObject account) {
        return account.get("userId").getAsLong();
    }

    /** Week days signed so far (a new week after the seventh, once the day is over). */
    private static int signed(State state, long userId) {
        int[] days = state.week.computeIfAbsent(userId, k -> new int[1]);
        if (days[0] == 7 && !LocalDate.now().equals(state.weekDate.get(userId))) days[0] = 0;
        return days[0];
    }

    private static Map<String, JsonObject> week(State state, long userId) {
        int signed = signed(state, userId);
        boolean today = LocalDate.now().equals(state.weekDate.get(userId));
        Map<String, JsonObject> week = new LinkedHashMap<>();
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            boolean diamonds = i == 6;
            day.addProperty("type", diamonds ? "diamond" : "gold");
            day.addProperty("name", diamonds ? "Diamonds" : "Golds");
            day.addProperty("quantity", diamonds ? 10 : 100 * (i + 1));
            day.addProperty("status", i < signed ? 2 : i == signed && !today ? 1 : 0);
            day.addProperty("url", "");
            day.addProperty("adQuantity", AdsRoutes.SIGN_ADS_REWARD);
            day.addProperty("adType", "gold");
            day.addProperty("adAndSignQuantity", (diamonds ? 0 : 100 * (i + 1)) + AdsRoutes.SIGN_ADS_REWARD);
            week.put(DAYS[i], day);
        }
        return week;
    }

    /** The activity's days as UserSignInResponse reads them; day 8 has four rewards. */
    private static JsonObject activity(State state, long userId) {
        if (state.activityEnd == null || LocalDateTime.now().isAfter(state.activityEnd)) {
            throw new Backend.Refusal(8006, "the activity is over");
        }
        int signed = state.activity.getOrDefault(userId, 0);
        JsonArray days = new JsonArray();
        for (int i = 1; i <= 8; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("signInId", i);
            day.addProperty("status", i <= signed ? 1 : 0);
            day.addProperty("isSpecial", i == 8 ? 1 : 0);
            JsonArray rewards = new JsonArray();
            for (int n = 0; n < (i == 8 ? 4 : 1); n++) {
                JsonObject reward = new JsonObject();
                reward.addProperty("rewardName", n % 2 == 0 ? 50 * i + " Golds" : 5 * i + " Diamonds");
                reward.addProperty("rewardPic", "");
                rewards.add(reward);
            }
            day.add("rewards", rewards);
            days.add(day);
        }
        JsonObject response = new JsonObject();
        response.addProperty("signInStatus", signed == 8 ? 2 : LocalDate.now().equals(state.activityDate.get(userId)) ? 1 : 0);
        response.add("userSignInList", days);
        response.addProperty("remainingTime", ChronoUnit.MILLIS.between(LocalDateTime.now(), state.activityEnd));
        return response;
    }

    @Override
    public void routes(Backend.Routes r) {
        r.get("/user/api/v2/users/{userId}/daily/sign/in", call -> week(state(call.store), userId(call.store.caller(call))));
        r.put("/user/api/v2/users/{userId}/daily/sign/in", call -> {
            JsonObject account = call.store.caller(call);
            State state = state(call.store);
            long userId = userId(account);
            int signed = signed(state, userId);
            if (LocalDate.now().equals(state.weekDate.get(userId))) throw new Backend.Refusal(6002, "signed in today");
            JsonObject day = week(state, userId).get(DAYS[signed]);
            Store.give(account, "gold".equals(day.get("type").getAsString()) ? "golds" : "diamonds", day.get("quantity").getAsLong());
            state.week.get(userId)[0] = signed + 1;
            state.weekDate.put(userId, LocalDate.now());
            return "";
        });
        r.get("/activity/api/v1/signIn", call -> activity(state(call.store), userId(call.store.caller(call))));
        r.post("/activity/api/v1/signIn", call -> {
            JsonObject account = call.store.caller(call);
            State state = state(call.store);
            long userId = userId(account);
            JsonObject response = activity(state, userId);
            if (response.get("signInStatus").getAsInt() == 2) throw new Backend.Refusal(8020, "all days signed");
            if (response.get("signInStatus").getAsInt() == 1) throw new Backend.Refusal(8019, "signed in today");
            int day = state.activity.getOrDefault(userId, 0) + 1;
            JsonArray rewards = response.getAsJsonArray("userSignInList").get(day - 1).getAsJsonObject().getAsJsonArray("rewards");
            for (int i = 0; i < rewards.size(); i++) {
                String[] reward = rewards.get(i).getAsJsonObject().get("rewardName").getAsString().split(" ");
                Store.give(account, "Golds".equals(reward[1]) ? "golds" : "diamonds", Long.parseLong(reward[0]));
            }
            state.activity.put(userId, day);
            state.activityDate.put(userId, LocalDate.now());
            Map<String, Integer> result = new HashMap<>();
            result.put("signInId", day);
            return result;
        });
    }
}
