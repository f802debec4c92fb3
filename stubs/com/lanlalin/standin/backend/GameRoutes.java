// Stand-in for the game's backend: a game's own pages (detail, likes, ranks, goods, authors, update
// notes) and entering it (auth and dispatch); the game server the player then joins is the engine's.
package com.lanlalin.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A game as its detail page reads it (v2): the catalogue game with what the caller sees (liked,
 * owned when it costs diamonds), its warm-up page (featured pictures, author or author team).
 * A like needs a play of the game first (2008) and counts once (2005). Ranks count each player's
 * plays of the game in the week, the month or all time. A game's goods and a paid game are bought
 * from the account's diamonds (currency 1) or golds (2): 5006/5007 not enough, 2014 goods owned,
 * 5008 game owned. auth hands out a dispatch token for a game; dispatch with it answers where the
 * game runs and records the play (HomeRoutes' lately played too).
 */
final class GameRoutes implements Backend.Area {
    private static final long DAY = 24L * 3600 * 1000;
    /** The game that costs diamonds, and its price. */
    static final String PAID_GAME = "g1014";
    private static final int PAID_GAME_PRICE = 30;
    /** The game that runs on the new engine. */
    private static final String NEW_ENGINE_GAME = "g1052";
    /** The game made by a team of authors. */
    private static final String TEAM_GAME = "g1018";

    static final class State {
        final Map<String, Set<Long>> likes = new HashMap<>();
        /** userId, gameId, time of each play. */
        final List<Object[]> plays = new ArrayList<>();
        /** what each player bought (userId/gameId[/goodsId]) and when */
        final Map<String, Long> owned = new HashMap<>();
        /** dispatch token -> {userId, gameId} */
        final Map<String, Object[]> tokens = new HashMap<>();
        final Map<Long, List<JsonObject>> teams = new HashMap<>();
        final Map<String, JsonObject> authors = new HashMap<>();
        int rooms;
    }

    static State state(Store store) {
        return store.area("gameDetail", () -> {
            State state = new State();
            List<JsonObject> team = new ArrayList<>();
            for (String name : new String[]{"Mira", "Tobi", "Kasia"}) {
                team.add(author(store, name, 2, 1));
            }
            state.teams.put(1L, team);
            for (String gameId : HomeRoutes.games(store).keySet()) {
                state.authors.put(gameId, TEAM_GAME.equals(gameId) ? team.get(0) : author(store, "Author of " + gameId, 1, 0));
            }
            return state;
        });
    }

    /** An author is a player of its own (an account), so a friend request reaches them. */
    private static JsonObject author(Store store, String name, int isTeam, long teamId) {
        JsonObject account = store.newAccount("author:" + name);
        account.addProperty("nickName", name);
        JsonObject author = new JsonObject();
        author.add("userId", account.get("userId"));
        author.addProperty("nickName", name);
        author.addProperty("isAddFriend", 1);
        author.addProperty("isTeam", isTeam);
        author.addProperty("teamId", teamId);
        return author;
    }

    private static JsonObject game(Backend.Call call, String gameId) {
        JsonObject game = HomeRoutes.games(call.store).get(gameId);
        if (game == null) {
            throw new Backend.Refusal(2002, "no such game");
        }
        return game;
    }

    private static long caller(Backend.Call call) {
        return call.store.caller(call).get("userId").getAsLong();
    }

    private static JsonObject detail(Backend.Call call) {
        String gameId = call.path("gameId");
        JsonObject game = game(call, gameId).deepCopy();
        State state = state(call.store);
        long userId = call.headerLong("userId");
        game.addProperty("appreciate", state.likes.containsKey(gameId) && state.likes.get(gameId).contains(userId));
        game.addProperty("isNewEngine", NEW_ENGINE_GAME.equals(gameId) ? 1 : 0);
        game.addProperty("isOpenParty", 1);
        boolean pay = PAID_GAME.equals(gameId) && !state.owned.containsKey(userId + "/" + gameId);
        game.addProperty("isPay", pay ? 1 : 0);
        if (pay) {
            JsonObject payInfo = new JsonObject();
            payInfo.addProperty("currency", 1);
            payInfo.addProperty("qty", PAID_GAME_PRICE);
            game.add("gamePayInfo", payInfo);
        }
        JsonObject author = state.authors.get(gameId);
        JsonObject warmUp = new JsonObject();
        warmUp.addProperty("gameId", gameId);
        warmUp.add("gameTitle", game.get("gameTitle"));
        warmUp.add("gameDetail", game.get("gameDetail"));
        JsonArray featured = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject pic = new JsonObject();
            pic.addProperty("picUrl", call.base() + "/pics/" + gameId + "_" + i + ".png");
            pic.addProperty("describe", game.get("gameTitle").getAsString() + " " + i);
            featured.add(pic);
        }
        warmUp.add("featuredPlay", featured);
        warmUp.add("authorInfo", author);
        game.add("warmUpResponse", warmUp);
        game.add("authorInfo", author);
        return game;
    }

    private static Object appreciate(Backend.Call call) {
        long userId = caller(call);
        String gameId = call.path("gameId");
        JsonObject game = game(call, gameId);
        State state = state(call.store);
        if (plays(state, gameId, 0).get(userId) == null) {
            throw new Backend.Refusal(2008, "play the game first");
        }
        if (!state.likes.computeIfAbsent(gameId, id -> new HashSet<>()).add(userId)) {
            throw new Backend.Refusal(2005, "already liked");
        }
        game.addProperty("praiseNumber", game.get("praiseNumber").getAsInt() + 1);
        return game.get("praiseNumber").getAsInt();
    }

    /** Plays of the game by player since the given time, most first. */
    private static Map<Long, Integer> plays(State state, String gameId, long since) {
        Map<Long, Integer> counts = new HashMap<>();
        for (Object[] play : state.plays) {
            if (gameId.equals(play[1]) && (long) play[2] >= since) {
                counts.merge((Long) play[0], 1, Integer::sum);
            }
        }
        List<Map.Entry<Long, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort((a, b) -> b.getValue() - a.getValue());
        Map<Long, Integer> sorted = new LinkedHashMap<>();
        for (Map.Entry<Long, Integer> e : list) {
            sorted.put(e.getKey(), e.getValue());
        }
        return sorted;
    }

    private static long since(String type) {
        long now = System.currentTimeMillis();
        return "week".equals(type) ? now - 7 * DAY : "month".equals(type) ? now - 30 * DAY : 0;
    }

    private static JsonObject rankRow(Store store, long userId, int integral, int rank) {
        JsonObject account = store.account(userId);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.add("nickName", account.get("nickName"));
        row.add("headPic", account.get("picUrl"));
        row.add("vip", account.get("vip"));
        row.addProperty("integral", integral);
        row.addProperty("rank", rank);
        return row;
    }

    private static Object rank(Backend.Call call) {
        String gameId = call.path("gameId");
        game(call, gameId);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : plays(state(call.store), gameId, since(call.query("type"))).entrySet()) {
            rows.add(rankRow(call.store, e.getKey(), e.getValue(), rows.size() + 1));
        }
        Map<String, Object> info = new HashMap<>();
        info.put("pageData", HomeRoutes.page(rows, call.queryInt("pageNo", 0), call.queryInt("pageSize", 20)));
        info.put("remainTime", 0L);
        return info;
    }

    /** The caller's own row (rank 0 when they have not played in the period). */
    private static Object ownRank(Backend.Call call) {
        long userId = caller(call);
        String gameId = call.path("gameId");
        game(call, gameId);
        int rank = 0;
        for (Map.Entry<Long, Integer> e : plays(state(call.store), gameId, since(call.query("type"))).entrySet()) {
            rank++;
            if (e.getKey() == userId) {
                return rankRow(call.store, userId, e.getValue(), rank);
            }
        }
        return rankRow(call.store, userId, 0, 0);
    }

    private static final String[][] PROPS = {{"1", "Speed boots", "20", "2", "0"},
            {"2", "Golden sword", "10", "1", "0"}, {"3", "Wings", "5", "1", "7"}};

    private static List<JsonObject> props(Backend.Call call, long userId, String gameId) {
        List<JsonObject> list = new ArrayList<>();
        State state = state(call.store);
        for (String[] p : PROPS) {
            String key = userId + "/" + gameId + "/" + p[0];
            Long bought = state.owned.get(key);
            boolean owned = bought != null;
            JsonObject prop = new JsonObject();
            prop.addProperty("id", Integer.parseInt(p[0]));
            prop.addProperty("name", p[1]);
            prop.addProperty("details", p[1] + " for " + gameId);
            prop.addProperty("price", Integer.parseInt(p[2]));
            prop.addProperty("currency", Integer.parseInt(p[3]));
            prop.addProperty("validate", Integer.parseInt(p[4]));
            prop.addProperty("status", owned ? 1 : 0);
            prop.addProperty("buyStatus", owned ? "Owned" : p[2]);
            if (owned && Integer.parseInt(p[4]) > 0) {
                prop.addProperty("expireDate", String.valueOf(bought + Integer.parseInt(p[4]) * DAY));
            }
            list.add(prop);
        }
        return list;
    }

    /** Takes the price from the account's diamonds (currency 1) or golds (2). */
    private static void pay(JsonObject account, int currency, int price) {
        Store.take(account, currency == 1 ? "diamonds" : "golds", price);
    }

    private static Object buyProp(Backend.Call call) {
        JsonObject account = call.store.caller(call);
        long userId = account.get("userId").getAsLong();
        String gameId = call.query("gameId");
        game(call, gameId);
        for (JsonObject prop : props(call, userId, gameId)) {
            if (String.valueOf(prop.get("id").getAsInt()).equals(call.query("propsId"))) {
                if (prop.get("status").getAsInt() == 1) {
                    throw new Backend.Refusal(2014, "already owned");
                }
                pay(account, prop.get("currency").getAsInt(), prop.get("price").getAsInt());
                state(call.store).owned.put(userId + "/" + gameId + "/" + call.query("propsId"), System.currentTimeMillis());
                return null;
            }
        }
        throw new Backend.Refusal(5002, "no such goods");
    }

    private static Object buyGame(Backend.Call call) {
        JsonObject account = call.store.caller(call);
        long userId = account.get("userId").getAsLong();
        String gameId = call.path("gameId");
        game(call, gameId);
        State state = state(call.store);
        if (!PAID_GAME.equals(gameId)) {
            throw new Backend.Refusal(5002, "not for sale");
        }
        if (state.owned.containsKey(userId + "/" + gameId)) {
            throw new Backend.Refusal(5008, "already owned");
        }
        pay(account, 1, PAID_GAME_PRICE);
        state.owned.put(userId + "/" + gameId, System.currentTimeMillis());
        Map<String, Object> answer = new HashMap<>();
        answer.put("userId", userId);
        answer.put("diamonds", account.get("diamonds").getAsLong());
        answer.put("golds", account.get("golds").getAsLong());
        answer.put("orderId", UUID.randomUUID().toString());
        return answer;
    }

    private static Object auth(Backend.Call call) {
        long userId = caller(call);
        String gameId = call.query("typeId");
        game(call, gameId);
        String token = UUID.randomUUID().toString();
        state(call.store).tokens.put(token, new Object[]{userId, gameId});
        Map<String, Object> answer = new HashMap<>();
        answer.put("dispUrl", "http://dispatch.game.example");
        answer.put("region", 1001);
        answer.put("token", token);
        answer.put("signature", UUID.randomUUID().toString());
        answer.put("timestamp", System.currentTimeMillis());
        return answer;
    }

    private static Object dispatch(Backend.Call call) {
        State state = state(call.store);
        Object[] owner = state.tokens.remove(String.valueOf(call.header("x-shahe-token")));
        if (owner == null || (long) owner[0] != call.headerLong("x-shahe-uid")) {
            throw new Backend.Refusal(7, "not logged in");
        }
        String gameId = (String) owner[1];
        state.plays.add(new Object[]{owner[0], gameId, System.currentTimeMillis()});
        HomeRoutes.played(call.store, (long) owner[0], gameId);
        Map<String, Object> answer = new HashMap<>();
        answer.put("gAddr", "127.0.0.1:" + call.backend.port());
        answer.put("chatRoomId", "room-" + gameId + "-" + (++state.rooms));
        answer.put("mapName", gameId);
        answer.put("mapUrl", call.base() + "/maps/" + gameId + ".zip");
        answer.put("mapId", "");
        answer.put("region", "1001");
        return answer;
    }

    @Override
    public void routes(Backend.Routes r) {
        r.get("/game/api/v2/games/{gameId}", GameRoutes::detail);
        r.get("/game/api/v1/games/warmup/{gameId}/languages/{language}", call -> detail(call).get("warmUpResponse"));
        r.put("/game/api/v1/games/{gameId}/appreciation", GameRoutes::appreciate);
        r.get("/game/api/v1/games/{gameId}/rank", GameRoutes::rank);
        r.get("/game/api/v1/games/{gameId}/uses/rank", GameRoutes::ownRank);
        r.get("/game/api/v1/games/team/member/{teamId}", call ->
                state(call.store).teams.getOrDefault(Long.parseLong(call.path("teamId")), new ArrayList<>()));
        r.get("/game/api/v1/games/update/tip/info/app/{gameId}", call -> {
            Map<String, Object> notes = new HashMap<>();
            notes.put("content", "<p>" + game(call, call.path("gameId")).get("gameTitle").getAsString() + ": new maps</p>");
            notes.put("count", 1L);
            return notes;
        });
        r.get("/shop/api/v1/shop/game/props", call -> props(call, call.headerLong("userId"), call.query("gameId")));
        r.put("/shop/api/v1/shop/game/props", GameRoutes::buyProp);
        r.put("/shop/api/v1/pay/game/{gameId}", GameRoutes::buyGame);
        r.get("/game/api/v2/game/auth", GameRoutes::auth);
        r.post("/v1/dispatch", GameRoutes::dispatch);
        // no maps are kept here: the caller's map version is the newest
        r.get("/v1/game-res", call -> {
            game(call, call.query("gameType"));
            Map<String, Object> res = new HashMap<>();
            res.put("resVersion", call.queryInt("resVersion", 0));
            return res;
        });
        r.post("/game/api/v1/game/chat/room", call -> {
            caller(call);
            Map<String, Object> room = new HashMap<>();
            room.put("roomId", "room-" + (++state(call.store).rooms));
            return room;
        });
        r.delete("/game/api/v1/game/chat/room", call -> null);
    }
}
