// Stand-in for the game's backend: recharge products, the pay signature of the web recharge page,
// the user's wealth and recharge records, the first top-up offer and the VIP products.
package com.lanlalin.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Payment answers unpaid: nothing here takes money, and no recharge is recorded until a test
 * calls paid(). The diamond products are three paid packs and one free pack (watch an ad). The
 * first top-up offer is status 0 (not yet paid) until a paid recharge, then 1: its rewards
 * (diamonds x100, golds x500) arrive as a mail to claim in the inbox. The VIP products
 * vip_LEVEL_MONTHS are paid like diamond packs: once paid() the account has that level until the
 * months have passed.
 */
public final class PayRoutes implements Backend.Area {
    static final int ADS_REWARD = 5;
    static final int ADS_PER_DAY = 3;
    static final double[] VIP_MONTH_PRICE = {0.99, 4.99, 11.99};
    static final String[] VIP_NAMES = {"VIP", "VIP+", "MVP"};

    static final class State {
        final Map<Long, List<JsonObject>> records = new HashMap<>();
        final Map<Long, Integer> firstTopUp = new HashMap<>();
        final Map<Long, Integer> adsWatched = new HashMap<>();
    }

    static State state(Store store) {
        return store.area("pay", State::new);
    }

    private static JsonObject product(int id, String productId, double price, int diamonds, int gift, boolean free) {
        JsonObject product = new JsonObject();
        product.addProperty("id", id);
        product.addProperty("productId", productId);
        product.addProperty("price", price);
        product.addProperty("diamonds", diamonds);
        product.addProperty("gift", gift);
        product.addProperty("currency", 1);
        product.addProperty("desc", diamonds + " diamonds");
        product.addProperty("resourcePic", "");
        product.addProperty("free", free);
        return product;
    }

    private static JsonObject vipProduct(int level, int months) {
        JsonObject product = product(level * 10 + months, "vip_" + level + "_" + months, Math.round(VIP_MONTH_PRICE[level - 1] * months * 100) / 100.0, 0, 0, false);
        product.addProperty("vip", true);
        product.addProperty("level", level);
        product.addProperty("month", months);
        product.addProperty("desc", VIP_NAMES[level - 1] + " " + months + " month");
        return product;
    }

    /** A test's own call: the user paid for productId, which adds its diamonds and a record. */
    public static void paid(Backend backend, long userId, String productId, int diamonds) {
        JsonObject account = backend.store.account(userId);
        Store.give(account, "diamonds", diamonds);
        JsonObject record = new JsonObject();
        record.addProperty("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        record.addProperty("inoutType", 0);
        record.addProperty("qty", diamonds);
        record.addProperty("currency", 1);
        record.addProperty("status", 1);
        record.addProperty("transactionType", 1);
        String[] vip = productId.split("_");
        if (vip.length == 3 && "vip".equals(vip[0])) {
            account.addProperty("vip", Math.max(Integer.parseInt(vip[1]), account.get("vip").getAsInt()));
            account.addProperty("expireDate", LocalDate.now().plusMonths(Integer.parseInt(vip[2])).toString());
        }
        State state = state(backend.store);
        state.records.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, record);
        if (state.firstTopUp.putIfAbsent(userId, 1) == null) {
            JsonArray rewards = new JsonArray();
            for (int type = 1; type <= 2; type++) {
                JsonObject reward = new JsonObject();
                reward.addProperty("type", type);
                reward.addProperty("qty", type == 1 ? 500 : 100);
                reward.addProperty("name", type == 1 ? "golds" : "diamonds");
                reward.addProperty("icon", "");
                rewards.add(reward);
            }
            MailRoutes.send(backend, userId, "First top-up", "Your first top-up rewards", rewards);
        }
    }

    private static JsonObject wealth(JsonObject account) {
        JsonObject wealth = new JsonObject();
        wealth.addProperty("userId", account.get("userId").getAsLong());
        wealth.addProperty("golds", account.get("golds").getAsLong());
        wealth.addProperty("diamonds", account.get("diamonds").getAsLong());
        return wealth;
    }

    @Override
    public void routes(Backend.Routes r) {
        r.get("/pay/api/v1/pay/products", call -> {
            call.store.caller(call);
            JsonArray list = new JsonArray();
            list.add(product(1, "diamond_60", 0.99, 60, 0, false));
            list.add(product(2, "diamond_300", 4.99, 300, 30, false));
            list.add(product(3, "diamond_980", 14.99, 980, 120, false));
            return list;
        });
        r.get("/pay/api/v1/pay/products/vip", call -> {
            call.store.caller(call);
            JsonArray list = new JsonArray();
            for (int level = 1; level <= 3; level++) {
                list.add(vipProduct(level, 1));
                list.add(vipProduct(level, 3));
            }
            JsonObject products = new JsonObject();
            products.add("products", list);
            return products;
        });
        r.get("/user/api/v1/user/player/info", call -> {
            JsonObject account = call.store.caller(call);
            JsonObject vip = new JsonObject();
            vip.add("vip", account.get("vip"));
            vip.addProperty("expireDate", account.has("expireDate") ? account.get("expireDate").getAsString() : "");
            return vip;
        });
        r.get("/pay/api/v1/pay/payssion/flag", call -> {
            call.store.caller(call);
            return true;
        });
        r.get("/pay/api/v1/pay/payssion/signature", call -> {
            JsonObject account = call.store.caller(call);
            JsonObject signature = new JsonObject();
            signature.addProperty("signature", Integer.toHexString((account.get("userId").getAsString() + account.get("accessToken").getAsString()).hashCode()));
            return signature;
        });
        r.get("/pay/api/v1/wealth/user", call -> wealth(call.store.caller(call)));
        r.get("/user/api/v1/users/{userId}/daily/tasks/ads/config", call -> {
            call.store.caller(call);
            JsonObject task = new JsonObject();
            task.addProperty("quantity", ADS_REWARD);
            task.addProperty("currency", 1);
            return task;
        });
        r.put("/user/api/v1/users/{userId}/daily/tasks/ads", call -> {
            JsonObject account = call.store.caller(call);
            Map<Long, Integer> watched = state(call.store).adsWatched;
            long userId = account.get("userId").getAsLong();
            if (watched.getOrDefault(userId, 0) >= ADS_PER_DAY) {
                throw new Backend.Refusal(4001, "no ad reward left today");
            }
            watched.put(userId, watched.getOrDefault(userId, 0) + 1);
            Store.give(account, "diamonds", ADS_REWARD);
            JsonObject wealth = wealth(account);
            wealth.addProperty("rewardQuantity", ADS_REWARD);
            wealth.addProperty("currency", 1);
            return wealth;
        });
        r.get("/pay/api/v1/wealth/record/users/{userId}", call -> {
            call.store.caller(call);
            List<JsonObject> records = state(call.store).records.getOrDefault(Long.parseLong(call.path("userId")), new ArrayList<>());
            return HomeRoutes.page(records, call.queryInt("pageNo", 0), call.queryInt("pageSize", 20));
        });
        r.get("/pay/api/v1/first/punch/reward", call -> {
            JsonObject account = call.store.caller(call);
            JsonObject offer = new JsonObject();
            offer.addProperty("status", state(call.store).firstTopUp.getOrDefault(account.get("userId").getAsLong(), 0));
            JsonArray rewards = new JsonArray();
            for (String name : new String[]{"diamonds x100", "golds x500", "hat", "wing", "crown"}) {
                JsonObject reward = new JsonObject();
                reward.addProperty("name", name);
                reward.addProperty("picUrl", "");
                rewards.add(reward);
            }
            offer.add("rewardList", rewards);
            return offer;
        });
    }
}
