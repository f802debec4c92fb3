// Stand-in for the game's backend: the lucky wheel (gold and diamond turntables, their block shop)
// and a game's ads turntable.
package com.lanlalin.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Each turntable ("gold" paid in golds, "diamond" in diamonds) has 16 rewards; cell 0 is a block of
 * that wheel ("Gold Block" / "Lucky Block", kept for the block shop's "gold" / "lucky" tab), the
 * others golds or diamonds. A draw costs SINGLE or MULTI (five draws) of the wheel's currency; the
 * first gold single draw of a day is free. Each draw adds to the user's lucky value; a draw at the
 * upper limit gives the top reward (cell 8) and starts the value again. Refusals: 5006 not enough
 * diamonds, 5007 not enough golds, 8013 no gold draws left today (FREQUENCY), 8012 not enough
 * blocks, 8014 a shop reward's exchange limit reached, 8006 the activity is over.
 * A game's ads turntable (on when its turntableStatus is 1, else refusal 2002) has four prizes of
 * golds, each pictured by the app's own placeholder that carries its word; a draw (after the ad) pays one.
 */
public final class WheelRoutes implements Backend.Area {
    static final int FREQUENCY = 20;
    static final int LUCKY_LIMIT = 100;
    static final long DAYS = 7;

    static final class State {
        final LocalDateTime end = LocalDateTime.now().plusDays(DAYS);
        final Random random = new Random();
        /** Per user: lucky values and blocks by wheel, draws and free draw day, exchanges by reward. */
        final Map<Long, Map<String, Object>> users = new HashMap<>();
    }

    static State state(Store store) {
        return store.area("wheel", State::new);
    }

    static Map<String, Object> user(State state, JsonObject account) {
        return state.users.computeIfAbsent(account.get("userId").getAsLong(), k -> new HashMap<>());
    }

    /** A test's own call: the user has won blocks of a kind ("gold" or "lucky") on the wheel. */
    public static void giveBlocks(Backend backend, long userId, String kind, int blocks) {
        State state = state(backend.store);
        add(user(state, backend.store.account(userId)), "block." + kind, blocks);
    }

    private static int count(Map<String, Object> user, String key) {
        return (Integer) user.getOrDefault(key, 0);
    }

    private static void add(Map<String, Object> user, String key, int n) {
        user.put(key, count(user, key) + n);
    }

    /** The rewards of a wheel, cell by cell. */
    static JsonArray rewards(String type) {
        boolean gold = "gold".equals(type);
        JsonArray list = new JsonArray();
        for (int i = 0; i < 16; i++) {
            JsonObject reward = new JsonObject();
            reward.addProperty("rewardId", (gold ? 1 : 101) + i);
            if (i == 0) {
                reward.addProperty("rewardType", "block");
                reward.addProperty("rewardName", gold ? "Gold Block" : "Lucky Block");
            } else if (i % 2 == 1) {
                reward.addProperty("rewardType", "gold");
                reward.addProperty("rewardName", (gold ? 20 : 200) * i + " Golds");
            } else {
                reward.addProperty("rewardType", "diamond");
                reward.addProperty("rewardName", (gold ? 1 : 5) * i + " Diamonds");
            }
            reward.addProperty("pic", "");
            list.add(reward);
        }
        return list;
    }

    static int single(String type) {
        return "gold".equals(type) ? 100 : 10;
    }

    static int multi(String type) {
        return "gold".equals(type) ? 450 : 45;
    }

    private static boolean free(Map<String, Object> user, String type) {
        return "gold".equals(type) && !LocalDate.now().toString().equals(user.get("freeDay"));
    }

    private static String blockKind(String type) {
        return "gold".equals(type) ? "gold" : "lucky";
    }

    private static long left(State state) {
        return Math.max(0, ChronoUnit.MILLIS.between(LocalDateTime.now(), state.end));
    }

    private static JsonObject info(State state, JsonObject account, String type) {
        Map<String, Object> user = user(state, account);
        boolean free = free(user, type);
        JsonObject info = new JsonObject();
        info.addProperty("activityDesc", "Spend golds or diamonds to spin; blocks buy rewards in the block shop.");
        info.addProperty("broadcastContent", "");
        info.addProperty("remainingTime", left(state));
        info.addProperty("frequency", FREQUENCY);
        info.addProperty("isFree", free ? 1 : 0);
        info.addProperty("seconds", "gold".equals(type) && !free ? (int) ChronoUnit.SECONDS.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()) : 0);
        info.addProperty("luckyValue", count(user, "lucky." + type));
        info.addProperty("luckyValueUpperLimit", LUCKY_LIMIT);
        info.addProperty("oneIncreaseValue", increase(type));
        info.addProperty("singleQuantity", single(type));
        info.addProperty("multiQuantity", multi(type));
        info.addProperty("totalBlock", count(user, "block." + blockKind(type)));
        info.add("rewardInfoList", rewards(type));
        return info;
    }

    private static int increase(String type) {
        return "gold".equals(type) ? 5 : 10;
    }

    /** Pays a reward to the account (golds, diamonds or one block of the wheel). */
    private static void pay(JsonObject account, Map<String, Object> user, String wheel, JsonObject reward) {
        String rewardType = reward.get("rewardType").getAsString();
        if ("block".equals(rewardType)) {
            add(user, "block." + blockKind(wheel), 1);
            return;
        }
        String field = "gold".equals(rewardType) ? "golds" : "diamonds";
        long quantity = Long.parseLong(reward.get("rewardName").getAsString().split(" ")[0]);
        Store.give(account, field, quantity);
    }

    private static Object play(Backend.Call call) {
        JsonObject account = call.store.caller(call);
        State state = state(call.store);
        if (left(state) == 0) throw new Backend.Refusal(8006, "the activity is over");
        Map<String, Object> user = user(state, account);
        String type = "gold".equals(call.query("type")) ? "gold" : "diamond";
        boolean many = call.queryInt("isMulti", 0) == 1;
        int draws = many ? 5 : 1;
        boolean free = !many && free(user, type);
        if ("gold".equals(type) && count(user, "draws." + LocalDate.now()) + draws > FREQUENCY) {
            throw new Backend.Refusal(8013, "no gold draws left today");
        }
        long cost = free ? 0 : many ? multi(type) : single(type);
        String field = "gold".equals(type) ? "golds" : "diamonds";
        if (Store.number(account, field) < cost) {
            throw "gold".equals(type) ? new Backend.Refusal(5007, "not enough golds") : new Backend.Refusal(5006, "not enough diamonds");
        }
        account.addProperty(field, Store.number(account, field) - cost);
        if (free) user.put("freeDay", LocalDate.now().toString());
        if ("gold".equals(type)) add(user, "draws." + LocalDate.now(), draws);
        JsonArray rewards = rewards(type);
        JsonArray drawList = new JsonArray();
        for (int i = 0; i < draws; i++) {
            int lucky = count(user, "lucky." + type);
            int cell = lucky >= LUCKY_LIMIT ? 8 : state.random.nextInt(16);
            user.put("lucky." + type, lucky >= LUCKY_LIMIT ? 0 : Math.min(LUCKY_LIMIT, lucky + increase(type)));
            JsonObject reward = rewards.get(cell).getAsJsonObject().deepCopy();
            pay(account, user, type, reward);
            reward.addProperty("isTransform", 0);
            reward.addProperty("luckyValue", increase(type));
            reward.addProperty("userLuckyValue", count(user, "lucky." + type));
            drawList.add(reward);
        }
        if (!many) return drawList.get(0);
        JsonObject result = new JsonObject();
        result.add("drawList", drawList);
        result.addProperty("userLuckyValue", count(user, "lucky." + type));
        return result;
    }

    /** The block shop of a kind ("gold" or "lucky"): rewardId, name, type, price in blocks, limit. */
    static JsonArray shop(String kind) {
        JsonArray list = new JsonArray();
        Object[][] goods = "gold".equals(kind)
                ? new Object[][]{{201, "500 Golds", "gold", 3, 5}, {202, "30 Diamonds", "diamond", 10, 1}}
                : new Object[][]{{301, "100 Diamonds", "diamond", 3, 2}, {302, "5000 Golds", "gold", 5, 1}};
        for (Object[] g : goods) {
            JsonObject reward = new JsonObject();
            reward.addProperty("rewardId", (Integer) g[0]);
            reward.addProperty("rewardName", (String) g[1]);
            reward.addProperty("rewardType", (String) g[2]);
            reward.addProperty("pic", "");
            reward.addProperty("needBlock", (Integer) g[3]);
            reward.addProperty("exchangeUpperLimit", (Integer) g[4]);
            list.add(reward);
        }
        return list;
    }

    private static Object exchange(Backend.Call call) {
        JsonObject account = call.store.caller(call);
        State state = state(call.store);
        if (left(state) == 0) throw new Backend.Refusal(8006, "the activity is over");
        Map<String, Object> user = user(state, account);
        String kind = "gold".equals(call.query("type")) ? "gold" : "lucky";
        int rewardId = call.queryInt("rewardId", 0);
        JsonObject reward = null;
        for (int i = 0; i < shop(kind).size(); i++) {
            if (shop(kind).get(i).getAsJsonObject().get("rewardId").getAsInt() == rewardId) reward = shop(kind).get(i).getAsJsonObject();
        }
        if (reward == null) throw new Backend.Refusal(404, "no such reward");
        int need = reward.get("needBlock").getAsInt();
        if (count(user, "block." + kind) < need) throw new Backend.Refusal(8012, "not enough blocks");
        if (count(user, "exchanged." + rewardId) >= reward.get("exchangeUpperLimit").getAsInt()) {
            throw new Backend.Refusal(8014, "exchange limit reached");
        }
        add(user, "block." + kind, -need);
        add(user, "exchanged." + rewardId, 1);
        pay(account, user, kind, reward);
        JsonObject result = reward.deepCopy();
        result.addProperty("needTransform", 0);
        result.addProperty("userBlock", count(user, "block." + kind));
        return result;
    }

    /** A test's own call: the operator turns a game's ads turntable on (its detail page shows the entrance). */
    public static void adsTurntable(Backend backend, String gameId) {
        HomeRoutes.games(backend.store).get(gameId).addProperty("turntableStatus", 1);
    }

    /** A game's ads turntable prizes (id, name, picture); the name's number is the golds paid. */
    static JsonArray adsPrizes() {
        JsonArray list = new JsonArray();
        int[] golds = {10, 20, 50, 100};
        for (int i = 0; i < golds.length; i++) {
            JsonObject prize = new JsonObject();
            prize.addProperty("id", (long) (i + 1));
            prize.addProperty("name", golds[i] + " Golds");
            prize.addProperty("picUrl", "android.resource://com.lanlalin.blockymods/drawable/ic_ads_prize_" + golds[i] + "_golds");
            list.add(prize);
        }
        return list;
    }

    private static void adsGame(Backend.Call call) {
        JsonObject game = HomeRoutes.games(call.store).get(call.path("gameId"));
        if (game == null || !game.has("turntableStatus") || game.get("turntableStatus").getAsInt() != 1) {
            throw new Backend.Refusal(2002, "no ads turntable for this game");
        }
    }

    @Override
    public void routes(Backend.Routes r) {
        r.get("/activity/api/v1/lucky/turntable", call -> info(state(call.store), call.store.caller(call), "gold".equals(call.query("type")) ? "gold" : "diamond"));
        r.post("/activity/api/v1/lucky/turntable", WheelRoutes::play);
        r.get("/activity/api/v1/lucky/turntable/gold/status", call -> {
            JsonObject status = new JsonObject();
            status.addProperty("isFree", free(user(state(call.store), call.store.caller(call)), "gold") ? 1 : 0);
            return status;
        });
        r.get("/activity/api/v1/lucky/turntable/block/reward", call -> {
            State state = state(call.store);
            String kind = "gold".equals(call.query("type")) ? "gold" : "lucky";
            JsonObject shop = new JsonObject();
            shop.addProperty("userBlock", count(user(state, call.store.caller(call)), "block." + kind));
            shop.addProperty("exchangeEndTime", state.end.toLocalDate().toString());
            shop.addProperty("remainingTime", left(state));
            shop.addProperty("tips", "");
            shop.add("blockShopRewardInfoList", shop(kind));
            return shop;
        });
        r.post("/activity/api/v1/lucky/turntable/block/reward/{needBlock}", WheelRoutes::exchange);
        r.get("/game/api/v1/game/{gameId}/turntable", call -> {
            call.store.caller(call);
            adsGame(call);
            return adsPrizes();
        });
        r.put("/game/api/v1/game/{gameId}/turntable", call -> {
            JsonObject account = call.store.caller(call);
            adsGame(call);
            JsonObject prize = adsPrizes().get(state(call.store).random.nextInt(4)).getAsJsonObject();
            Store.give(account, "golds", Long.parseLong(prize.get("name").getAsString().split(" ")[0]));
            return prize.get("id").getAsLong();
        });
        r.get("/game/api/v1/game/{gameId}/turntable/props", call -> {
            call.store.caller(call);
            return "";
        });
    }
}
