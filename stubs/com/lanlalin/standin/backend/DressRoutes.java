// Stand-in for the game's backend: the dress shop (decorations for sale, the shop car's purchase),
// the decorations a user owns and wears, and the dress ads' reward.
package com.lanlalin.standin.backend;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shop has eight categories (1 tops, 2 pants, 3 crown, as the app's third list is the VIP crown
 * list, 4 hat, 5 glasses, 6 scarf, 7 wing, 8 shoes), each selling two decorations for the dress
 * slot (typeId) it fills: the first for golds (currency 2), the second for diamonds (currency 1).
 * A bought decoration is the buyer's; wearing one takes off any other of the same slot. Refusals:
 * 5002 no such goods, 5006 not enough diamonds, 5007 not enough golds, 5008 already owned (for
 * one decoration bought alone), 4005 wearing a decoration one does not own. The shop's list may be narrowed to one currency. A dress ad pays ADS_REWARD golds, ADS_PER_DAY times a day.
 */
final class DressRoutes implements Backend.Area {
    static final int ADS_PER_DAY = 3;
    static final long ADS_REWARD = 50;

    static final class State {
        final List<JsonObject> goods = new ArrayList<>();
        final Map<Long, Set<Long>> owned = new HashMap<>();
        final Map<Long, Set<Long>> wearing = new HashMap<>();
        final Map<Long, Integer> adsWatched = new HashMap<>();
    }

    static State state(Store store) {
        return store.area("dress", () -> {
            State state = new State();
            String[] kinds = {"clothes_tops", "clothes_pants", "custom_crown", "custom_hat", "custom_glasses", "custom_scarf", "custom_wing", "custom_shoes"};
            long[] slots = {8, 9, 15, 11, 4, 13, 14, 10};
            long id = 101;
            for (int category = 1; category <= kinds.length; category++) {
                for (int n = 0; n < 2; n++) {
                    JsonObject good = new JsonObject();
                    good.addProperty("id", id++);
                    good.addProperty("category", category);
                    good.addProperty("typeId", slots[category - 1]);
                    good.addProperty("name", kinds[category - 1] + " " + (n + 1));
                    good.addProperty("resourceId", kinds[category - 1] + "." + (30 + n));
                    good.addProperty("iconUrl", "");
                    good.addProperty("details", "");
                    good.addProperty("currency", n == 0 ? 2 : 1);
                    good.addProperty("price", n == 0 ? 300 : 20);
                    good.addProperty("quantity", 0);
                    good.addProperty("expire", 0);
                    state.goods.add(good);
                }
            }
            return state;
        });
    }

    private static long userId(JsonObject account) {
        return account.get("userId").getAsLong();
    }

    private static JsonObject good(State state, long id) {
        for (JsonObject good : state.goods) {
            if (good.get("id").getAsLong() == id) return good;
        }
        throw new Backend.Refusal(5002, "no such goods");
    }

    /** A good as the shop shows it to the account (hasPurchase 1 when owned). */
    private static JsonObject forSale(State state, JsonObject good, JsonObject account) {
        JsonObject item = good.deepCopy();
        boolean owned = account != null && state.owned.getOrDefault(userId(account), new LinkedHashSet<>()).contains(good.get("id").getAsLong());
        item.addProperty("hasPurchase", owned ? 1 : 0);
        return item;
    }

    /** An owned good as the dress list shows it (status 1 when worn). */
    private static JsonObject dressItem(State state, JsonObject good, long userId) {
        JsonObject item = good.deepCopy();
        item.addProperty("status", state.wearing.getOrDefault(userId, new LinkedHashSet<>()).contains(good.get("id").getAsLong()) ? 1 : 0);
        return item;
    }

    private static JsonObject viewer(Backend.Call call) {
        JsonObject account = call.store.account(call.headerLong("userId"));
        return account != null && call.header("Access-Token") != null
                && account.has("accessToken") && account.get("accessToken").getAsString().equals(call.header("Access-Token")) ? account : null;
    }

    private static List<JsonObject> wearing(State state, long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (long id : state.wearing.getOrDefault(userId, new LinkedHashSet<>())) list.add(dressItem(state, good(state, id), userId));
        return list;
    }

    private static List<Long> ids(Backend.Call call) throws UnsupportedEncodingException {
        List<Long> ids = new ArrayList<>();
        String raw = call.exchange.getRequestURI().getRawQuery();
        if (raw == null) return ids;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals("decorationId")) {
                for (String id : URLDecoder.decode(pair.substring(eq + 1), "UTF-8").split(",")) ids.add(Long.parseLong(id.trim()));
            }
        }
        return ids;
    }

    /** Buys the goods at once: all or none, paid in golds and diamonds. */
    private static JsonObject buy(Store store, JsonObject account, List<Long> ids, boolean single) {
        State state = state(store);
        Set<Long> owned = state.owned.computeIfAbsent(userId(account), id -> new LinkedHashSet<>());
        long golds = 0, diamonds = 0;
        JsonObject status = new JsonObject();
        for (long id : ids) {
            JsonObject good = good(state, id);
            if (owned.contains(id)) {
                if (single) throw new Backend.Refusal(5008, "already owned");
                continue;
            }
            if (good.get("currency").getAsInt() == 1) diamonds += good.get("price").getAsLong();
            else golds += good.get("price").getAsLong();
        }
        JsonObject response = new JsonObject();
        response.addProperty("goldsNeed", golds);
        response.addProperty("diamondsNeed", diamonds);
        response.addProperty("needShowAds", false);
        if (Store.number(account, "diamonds") < diamonds) {
            Backend.Refusal refusal = new Backend.Refusal(5006, "not enough diamonds");
            refusal.data = response;
            throw refusal;
        }
        if (Store.number(account, "golds") < golds) {
            Backend.Refusal refusal = new Backend.Refusal(5007, "not enough golds");
            refusal.data = response;
            throw refusal;
        }
        account.addProperty("diamonds", Store.number(account, "diamonds") - diamonds);
        account.addProperty("golds", Store.number(account, "golds") - golds);
        for (long id : ids) {
            owned.add(id);
            status.addProperty(String.valueOf(id), true);
        }
        response.add("decorationPurchaseStatus", status);
        return response;
    }

    @Override
    public void routes(Backend.Routes r) {
        // the shop
        r.get("/shop/api/{version}/shop/decorations/{typeId}", call -> {
            State state = state(call.store);
            JsonObject viewer = viewer(call);
            int currency = call.queryInt("currency", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject good : state.goods) {
                if (good.get("category").getAsString().equals(call.path("typeId"))
                        && (currency == 0 || good.get("currency").getAsInt() == currency)) list.add(forSale(state, good, viewer));
            }
            return list;
        });
        r.get("/shop/api/v1/shop/decorations/details/{decorationId}", call ->
                forSale(state(call.store), good(state(call.store), Long.parseLong(call.path("decorationId"))), viewer(call)));
        r.get("/shop/api/v1/shop/decorations/recommends/{decorationId}", call -> {
            State state = state(call.store);
            JsonObject chosen = good(state, Long.parseLong(call.path("decorationId")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject good : state.goods) {
                if (good != chosen && good.get("currency").equals(chosen.get("currency"))) list.add(forSale(state, good, viewer(call)));
            }
            return list;
        });
        r.put("/shop/api/v1/shop/decorations/buy", call -> buy(call.store, call.store.caller(call), ids(call), false));
        r.put("/shop/api/v1/shop/decorations/buy/{decorationId}", call -> {
            List<Long> ids = new ArrayList<>();
            ids.add(Long.parseLong(call.path("decorationId")));
            buy(call.store, call.store.caller(call), ids, true);
            return null;
        });

        // owned and worn decorations
        r.get("/decoration/api/v1/decorations/using", call -> wearing(state(call.store), userId(call.store.caller(call))));
        r.get("/decoration/api/v1/decorations/{otherId}/using", call -> wearing(state(call.store), Long.parseLong(call.path("otherId"))));
        r.get("/decoration/api/{version}/decorations/{typeId}", call -> {
            State state = state(call.store);
            long userId = userId(call.store.caller(call));
            List<JsonObject> list = new ArrayList<>();
            for (long id : state.owned.getOrDefault(userId, new LinkedHashSet<>())) {
                JsonObject good = good(state, id);
                if (good.get("category").getAsString().equals(call.path("typeId"))) list.add(dressItem(state, good, userId));
            }
            return list;
        });
        r.put("/decoration/api/v1/decorations/using/{decorationId}", call -> {
            State state = state(call.store);
            long userId = userId(call.store.caller(call));
            long id = Long.parseLong(call.path("decorationId"));
            if (!state.owned.getOrDefault(userId, new LinkedHashSet<>()).contains(id)) throw new Backend.Refusal(4005, "no such decoration of the user");
            Set<Long> worn = state.wearing.computeIfAbsent(userId, u -> new LinkedHashSet<>());
            long slot = good(state, id).get("typeId").getAsLong();
            worn.removeIf(other -> good(state, other).get("typeId").getAsLong() == slot);
            worn.add(id);
            return dressItem(state, good(state, id), userId);
        });
        r.delete("/decoration/api/v1/decorations/using/{decorationId}", call -> {
            State state = state(call.store);
            long userId = userId(call.store.caller(call));
            long id = Long.parseLong(call.path("decorationId"));
            state.wearing.getOrDefault(userId, new LinkedHashSet<>()).remove(id);
            return dressItem(state, good(state, id), userId);
        });

        // dress ads: the reward for a watched video
        r.get("/user/api/v1/clan/decoration/advertising/{userId}", call -> {
            JsonObject account = call.store.caller(call);
            int watched = state(call.store).adsWatched.getOrDefault(userId(account), 0);
            JsonObject info = new JsonObject();
            info.addProperty("currency", 2);
            info.addProperty("qty", ADS_REWARD);
            info.addProperty("nextCurrency", 2);
            info.addProperty("nextQty", watched + 1 < ADS_PER_DAY ? ADS_REWARD : 0);
            info.addProperty("status", watched < ADS_PER_DAY ? 1 : 0);
            info.addProperty("adType", 1);
            return info;
        });
        r.put("/user/api/v1/clan/decoration/advertising/{userId}", call -> {
            JsonObject account = call.store.caller(call);
            State state = state(call.store);
            int watched = state.adsWatched.getOrDefault(userId(account), 0);
            if (watched >= ADS_PER_DAY) throw new Backend.Refusal(5009, "no more rewards today");
            state.adsWatched.put(userId(account), watched + 1);
            Store.give(account, "golds", ADS_REWARD);
            JsonObject reward = new JsonObject();
            reward.addProperty("userId", userId(account));
            reward.addProperty("currency", 2);
            reward.addProperty("rewardQuantity", ADS_REWARD);
            reward.addProperty("golds", Store.number(account, "golds"));
            reward.addProperty("diamonds", Store.number(account, "diamonds"));
            return reward;
        });
    }
}
