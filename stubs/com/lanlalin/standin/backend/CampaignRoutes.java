// Stand-in for the game's backend: the event campaign (tasks, integral, integral rewards, rank, bets
// on games, bet history, rank rewards), the treasure chest campaign and the christmas campaign.
package com.lanlalin.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Kept per user in memory. Event campaign: four tasks (the first, a daily sign-in, is done at once),
 * a claimed task adds its integral; three integral reward tiers (primary 10, intermediate 50,
 * advanced 100 integral) give golds and one chosen decoration once; two games to bet integral on
 * (a bet takes the integral and goes in the history); the rank orders users by integral.
 * Chest ("new_year"): a gold box (100 golds, 10 a day) and a diamond box (20 diamonds), each free
 * once a day; an open adds integral (gold 1, diamond 5) and the box's golds or diamonds; integral
 * rewards at 1, 5 and 10 integral are taken once each. Christmas: levels 1..6 of 100 experience;
 * an upgrade costs UPGRADE_PRICE diamonds a level; each level has a free and a paid reward; the
 * paid ones stay locked (buying the gift pack is a payment, and payments answer unpaid).
 * Refusals: 5006 not enough diamonds, 5007 not enough golds, 8001 not enough integral, 8002 level
 * too low, 8005 already received, 8006 the game's betting is over, 8009 no such gift pack, 8010 locked,
 * 8011 level limit, 4001 no opens left today, 404 no such item.
 */
final class CampaignRoutes implements Backend.Area {
    static final int UPGRADE_PRICE = 50;
    static final int MAX_LEVEL = 6;
    static final int LEVEL_EXPERIENCE = 100;
    private static final String[] TIERS = {"primary", "intermediate", "advanced"};
    private static final int[] TIER_NEED = {10, 50, 100};
    private static final int[] TIER_GOLDS = {100, 300, 500};
    private static final int[] CHEST_LEVELS = {1, 5, 10};

    /** One user's campaign state. */
    static final class Player {
        int integral;
        final List<JsonObject> tasks = new ArrayList<>();
        final Set<String> tiersTaken = new HashSet<>();
        final List<JsonObject> bets = new ArrayList<>();
        int chestIntegral;
        final Set<String> freeUsed = new HashSet<>();
        int goldOpens;
        final Set<Integer> chestLevelsTaken = new HashSet<>();
        int level = 1;
        int experience;
        final Set<String> giftsTaken = new HashSet<>();
        final List<JsonObject> giftHistory = new ArrayList<>();
    }

    static final class State {
        final Map<Long, Player> players = new HashMap<>();
        final List<JsonObject> games = new ArrayList<>();
    }

    static State state(Store store) {
        return store.area("campaign", () -> {
            State state = new State();
            state.games.add(game(1, "Red", "Blue", 0, 86400000));
            state.games.add(game(2, "Green", "Gold", 2, 0));
            return state;
        });
    }

    private static JsonObject game(int id, String home, String visit, int status, int timeLeft) {
        JsonObject game = new JsonObject();
        game.addProperty("gameId", id);
        game.addProperty("homeCountry", home);
        game.addProperty("visitCountry", visit);
        game.addProperty("homeFlag", "");
        game.addProperty("visitFlag", "");
        game.addProperty("result", status == 0 ? "" : "2:1");
        game.addProperty("status", status);
        game.addProperty("timeLeft", timeLeft);
        JsonArray rates = new JsonArray();
        String[] names = {"1.5", "3.0", "2.0"};
        for (int i = 0; i < 3; i++) {
            JsonObject rate = new JsonObject();
            rate.addProperty("id", id * 10 + i);
            rate.addProperty("rate", Float.parseFloat(names[i]));
            rate.addProperty("xRate", "x" + names[i]);
            rates.add(rate);
        }
        game.add("betInfo", rates);
        game.add("betIntegrals", new JsonParser().parse("[10,20,50]"));
        return game;
    }

    private static Player player(Backend.Call call) {
        long userId = call.store.caller(call).get("userId").getAsLong();
        return state(call.store).players.computeIfAbsent(userId, k -> {
            Player player = new Player();
            String[] names = {"Sign in today", "Donate to your clan", "Win a battle", "Create a clan"};
            for (int i = 0; i < names.length; i++) {
                JsonObject task = new JsonObject();
                task.addProperty("id", i + 1);
                task.addProperty("taskName", names[i]);
                task.addProperty("finished", i == 0 ? 1 : 0);
                task.addProperty("need", 1);
                task.addProperty("integralReward", 10 * (i + 1));
                task.addProperty("status", i == 0 ? 1 : 0);
                player.tasks.add(task);
            }
            return player;
        });
    }

    private static JsonObject rank(Backend.Call call, long userId, Player player) {
        JsonObject account = call.store.account(userId);
        int rank = 1;
        for (Player other : state(call.store).players.values()) {
            if (other.integral > player.integral) rank++;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", userId);
        entry.addProperty("nickName", account.has("nickName") ? account.get("nickName").getAsString() : "");
        entry.addProperty("headPic", "");
        entry.addProperty("vip", account.get("vip").getAsInt());
        entry.addProperty("integral", player.integral);
        entry.addProperty("rank", rank);
        return entry;
    }

    private static JsonObject chestBox(Player player, String type) {
        boolean gold = "gold".equals(type);
        JsonObject box = new JsonObject();
        box.addProperty("currency", gold ? 2 : 1);
        box.addProperty("quantity", gold ? 100 : 20);
        box.addProperty("integralReward", gold ? 1 : 5);
        box.addProperty("isFree", player.freeUsed.contains(type) ? 0 : 1);
        box.addProperty("nextFreeTime", player.freeUsed.contains(type) ? 86400 : 0);
        box.addProperty("remainTimes", gold ? 10 - player.goldOpens : -1);
        return box;
    }

    private static JsonObject opened(String type, String name) {
        JsonObject box = new JsonObject();
        box.addProperty("type", type);
        box.addProperty("name", name);
        box.addProperty("imgUrl", "");
        box.addProperty("needTransform", 0);
        return box;
    }

    private static JsonObject gift(Player player, int level, String type) {
        boolean free = "free".equals(type);
        JsonObject gift = new JsonObject();
        gift.addProperty("level", level);
        gift.addProperty("type", free ? "golds" : "diamonds");
        gift.addProperty("text", free ? (level * 100) + " golds" : (level * 10) + " diamonds");
        gift.addProperty("picUrl", "");
        gift.addProperty("needShow", 0);
        int status = level > player.level ? 0 : !free ? 1 : player.giftsTaken.contains(type + level) ? 3 : 2;
        gift.addProperty("status", status);
        return gift;
    }

    @Override
    public void routes(Backend.Routes r) {
        // event campaign
        r.get("/activity/api/v1/activity/task", call -> player(call).tasks);
        // the activity titles: no activity runs
        r.get("/activity/api/v1/activity/title", call -> null);
        r.put("/activity/api/v1/activity/task/reward", call -> {
            Player player = player(call);
            long id = Long.parseLong(call.query("id"));
            JsonObject task = player.tasks.stream().filter(t -> t.get("id").getAsLong() == id).findFirst()
                    .orElseThrow(() -> new Backend.Refusal(404, "no such task"));
            if (task.get("status").getAsInt() != 1) {
                throw new Backend.Refusal(task.get("status").getAsInt() == 2 ? 8005 : 8002, "task reward not available");
            }
            task.addProperty("status", 2);
            player.integral += task.get("integralReward").getAsInt();
            return player.integral;
        });
        r.get("/activity/api/v1/activity/worldCup/integral", call -> player(call).integral);
        r.get("/activity/api/v1/activity/user/integral/reward", call -> {
            Player player = player(call);
            int tier = java.util.Arrays.asList(TIERS).indexOf(call.query("type"));
            if (tier < 0) throw new Backend.Refusal(404, "no such reward");
            JsonObject reward = new JsonObject();
            reward.addProperty("goldReward", TIER_GOLDS[tier]);
            reward.addProperty("integralNeed", TIER_NEED[tier]);
            reward.addProperty("status", player.tiersTaken.contains(TIERS[tier]) ? 2 : player.integral >= TIER_NEED[tier] ? 1 : 0);
            JsonArray decorations = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                JsonObject decoration = new JsonObject();
                decoration.addProperty("id", (tier + 1) * 100 + i);
                decoration.addProperty("name", TIERS[tier] + " hat " + i);
                decoration.addProperty("iconUrl", "");
                decorations.add(decoration);
            }
            reward.add("decorationList", decorations);
            return reward;
        });
        r.put("/activity/api/v1/activity/user/integral/reward", call -> {
            JsonObject account = call.store.caller(call);
            Player player = player(call);
            int tier = java.util.Arrays.asList(TIERS).indexOf(call.query("type"));
            long decoration = Long.parseLong(call.query("decorationId"));
            if (tier < 0 || decoration / 100 != tier + 1) throw new Backend.Refusal(404, "no such reward");
            if (player.tiersTaken.contains(TIERS[tier])) throw new Backend.Refusal(8005, "already received");
            if (player.integral < TIER_NEED[tier]) throw new Backend.Refusal(8001, "not enough integral");
            player.tiersTaken.add(TIERS[tier]);
            Store.give(account, "golds", TIER_GOLDS[tier]);
            return "";
        });
        r.get("/activity/api/v1/activity/user/integral/rank", call -> rank(call, call.headerLong("userId"), player(call)));
        r.get("/activity/api/v1/activity/integral/rank", call -> {
            player(call);
            List<JsonObject> ranks = new ArrayList<>();
            state(call.store).players.forEach((userId, p) -> {
                if (p.integral > 0) ranks.add(rank(call, userId, p));
            });
            ranks.sort((a, b) -> a.get("rank").getAsInt() - b.get("rank").getAsInt());
            int pageNo = Math.max(1, call.queryInt("pageNo", 1)); // this list counts pages from 1
            Map<String, Object> page = HomeRoutes.page(ranks, pageNo - 1, call.queryInt("pageSize", 20));
            page.put("pageNo", pageNo);
            return page;
        });
        r.get("/activity/api/v1/activity/user/rank/reward", call -> {
            player(call);
            JsonObject rewards = new JsonObject();
            rewards.add("rewardList", new JsonParser().parse("[{\"rewardInfo\":[\"1000 golds\",\"crown\"],\"rewardPic\":[\"\",\"\"]},"
                    + "{\"rewardInfo\":[\"500 golds\"],\"rewardPic\":[\"\"]},{\"rewardInfo\":[\"200 golds\"],\"rewardPic\":[\"\"]}]"));
            rewards.addProperty("timeLeft", 7 * 86400000L);
            return rewards;
        });
        r.get("/activity/api/v1/activity/worldCup", call -> {
            player(call);
            return state(call.store).games;
        });
        r.post("/activity/api/v1/activity/worldCup", call -> {
            Player player = player(call);
            JsonObject bet = call.body();
            long gameId = bet.get("campaignId").getAsLong();
            long rateId = bet.get("rateId").getAsLong();
            int amount = bet.get("amount").getAsInt();
            JsonObject game = state(call.store).games.stream().filter(g -> g.get("gameId").getAsLong() == gameId).findFirst()
                    .orElseThrow(() -> new Backend.Refusal(404, "no such game"));
            if (game.get("status").getAsInt() != 0) throw new Backend.Refusal(8006, "betting is over");
            JsonObject rate = null;
            for (com.google.gson.JsonElement e : game.getAsJsonArray("betInfo")) {
                if (e.getAsJsonObject().get("id").getAsLong() == rateId) rate = e.getAsJsonObject();
            }
            if (rate == null || amount <= 0) throw new Backend.Refusal(404, "no such bet");
            if (player.integral < amount) throw new Backend.Refusal(8001, "not enough integral");
            player.integral -= amount;
            JsonObject history = new JsonObject();
            history.addProperty("gameId", gameId);
            history.addProperty("homeCountry", game.get("homeCountry").getAsString());
            history.addProperty("visitCountry", game.get("visitCountry").getAsString());
            history.addProperty("bet", rate.get("xRate").getAsString());
            history.addProperty("integral", amount);
            history.addProperty("dateStr", LocalDate.now().toString());
            history.addProperty("result", "");
            history.addProperty("status", 0);
            history.addProperty("integralReward", 0);
            player.bets.add(0, history);
            return "";
        });
        r.get("/activity/api/v1/activity/worldCup/history", call -> player(call).bets);

        // treasure chest
        r.get("/config/files/blockymods-chest-banner", call -> new JsonParser().parse("[{\"image\":\"\"}]"));
        r.get("/activity/api/v1/treasure/chest", call -> chestBox(player(call), call.query("type")));
        r.put("/activity/api/v1/treasure/chest", call -> {
            JsonObject account = call.store.caller(call);
            Player player = player(call);
            String type = call.query("type");
            boolean gold = "gold".equals(type);
            if (!gold && !"diamond".equals(type)) throw new Backend.Refusal(404, "no such box");
            if (!player.freeUsed.add(type)) {
                if (gold && player.goldOpens >= 10) throw new Backend.Refusal(4001, "no opens left today");
                Store.take(account, gold ? "golds" : "diamonds", gold ? 100 : 20);
            }
            if (gold) player.goldOpens++;
            player.chestIntegral += gold ? 1 : 5;
            Store.give(account, gold ? "golds" : "diamonds", gold ? 150 : 30);
            return opened(type, gold ? "150 golds" : "30 diamonds");
        });
        r.get("/activity/api/v1/treasure/chest/reward/info", call -> {
            player(call);
            JsonArray pictures = new JsonArray(); // the box's possible rewards, as pictures
            for (int i = 1; i <= 2; i++) pictures.add(call.base() + "/chest/" + call.query("type") + "_" + i + ".png");
            return pictures;
        });
        r.get("/activity/api/v1/treasure/chest/integral", call -> player(call).chestIntegral);
        r.get("/activity/api/v1/treasure/chest/integral/reward", call -> {
            Player player = player(call);
            JsonArray list = new JsonArray();
            for (int need : CHEST_LEVELS) {
                JsonObject level = new JsonObject();
                level.addProperty("integralNeed", need);
                level.addProperty("status", player.chestLevelsTaken.contains(need) ? 2 : player.chestIntegral >= need ? 1 : 0);
                list.add(level);
            }
            return list;
        });
        r.get("/activity/api/v1/treasure/chest/integral/reward/{integralNeed}", call -> {
            player(call);
            int need = Integer.parseInt(call.path("integralNeed"));
            JsonArray list = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                JsonObject reward = new JsonObject();
                reward.addProperty("rewardId", need * 10 + i);
                reward.addProperty("name", (need * 100 * i) + " golds");
                reward.addProperty("imgUrl", "");
                list.add(reward);
            }
            return list;
        });
        r.put("/activity/api/v1/treasure/chest/integral/reward/{integralNeed}", call -> {
            JsonObject account = call.store.caller(call);
            Player player = player(call);
            int need = Integer.parseInt(call.path("integralNeed"));
            int rewardId = call.queryInt("rewardId", 0);
            if (java.util.Arrays.stream(CHEST_LEVELS).noneMatch(l -> l == need) || rewardId / 10 != need) throw new Backend.Refusal(404, "no such reward");
            if (player.chestLevelsTaken.contains(need)) throw new Backend.Refusal(8005, "already received");
            if (player.chestIntegral < need) throw new Backend.Refusal(8001, "not enough integral");
            player.chestLevelsTaken.add(need);
            int golds = need * 100 * (rewardId % 10);
            Store.give(account, "golds", golds);
            return opened("gold", golds + " golds");
        });

        // christmas
        r.get("/config/files/campaign-precious-reward", call -> new JsonParser().parse("[2,4,6]"));
        r.get("/activity/api/v1/activity/christmas/level", call -> {
            Player player = player(call);
            JsonObject level = new JsonObject();
            level.addProperty("level", player.level);
            level.addProperty("curExperience", player.experience);
            level.addProperty("nextLevelExperience", player.level >= MAX_LEVEL ? 0 : LEVEL_EXPERIENCE - player.experience);
            return level;
        });
        r.get("/activity/api/v1/activity/christmas/upgrade", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("curLevel", player(call).level);
            info.addProperty("currency", 1);
            info.addProperty("quantity", UPGRADE_PRICE);
            return info;
        });
        r.put("/activity/api/v1/activity/christmas/upgrade", call -> {
            JsonObject account = call.store.caller(call);
            Player player = player(call);
            int levels = call.queryInt("level", 0);
            if (levels < 1 || player.level + levels > MAX_LEVEL) throw new Backend.Refusal(8011, "level limit");
            Store.take(account, "diamonds", (long) levels * UPGRADE_PRICE);
            player.level += levels;
            player.experience = 0;
            return "";
        });
        r.get("/activity/api/v1/activity/christmas/gifts", call -> {
            Player player = player(call);
            List<JsonObject> gifts = new ArrayList<>();
            for (int level = 1; level <= MAX_LEVEL; level++) {
                gifts.add(gift(player, level, call.query("type")));
            }
            return gifts;
        });
        r.put("/activity/api/v1/activity/christmas/gifts/{level}", call -> {
            JsonObject account = call.store.caller(call);
            Player player = player(call);
            int level = Integer.parseInt(call.path("level"));
            String type = call.query("type");
            if (level < 1 || level > MAX_LEVEL) throw new Backend.Refusal(404, "no such gift");
            JsonObject gift = gift(player, level, type);
            switch (gift.get("status").getAsInt()) {
                case 0: throw new Backend.Refusal(8002, "level too low");
                case 1: throw new Backend.Refusal(8010, "gift locked");
                case 3: throw new Backend.Refusal(8005, "already received");
                default: break;
            }
            player.giftsTaken.add(type + level);
            Store.give(account, "free".equals(type) ? "golds" : "diamonds", "free".equals(type) ? level * 100L : level * 10L);
            JsonObject history = new JsonObject();
            history.addProperty("text", gift.get("text").getAsString());
            history.addProperty("picUrl", "");
            history.addProperty("acceptTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            player.giftHistory.add(0, history);
            JsonObject got = new JsonObject();
            got.addProperty("needTransform", 0);
            got.addProperty("picUrl", "");
            return got;
        });
        r.get("/activity/api/v1/activity/christmas/gift/accept/history", call -> player(call).giftHistory);
        r.get("/activity/api/v1/activity/christmas/products", call -> {
            player(call);
            JsonObject products = new JsonObject();
            products.addProperty("remainTime", 3 * 86400000L);
            products.add("products", new JsonParser().parse("[{\"productId\":\"christmas_gift_1\",\"productPrice\":\"$4.99\",\"status\":0},"
                    + "{\"productId\":\"christmas_gift_2\",\"productPrice\":\"$9.99\",\"status\":0}]"));
            return products;
        });
        // Buying a gift pack only opens the payment; it stays unpaid, so nothing is unlocked here.
        r.put("/activity/api/v1/activity/christmas/products/{productId}", call -> {
            player(call);
            if (!call.path("productId").startsWith("christmas_gift_")) throw new Backend.Refusal(8009, "no such product");
            return "";
        });
    }
}
