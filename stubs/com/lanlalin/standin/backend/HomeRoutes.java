// Stand-in for the game's backend: the game catalogue behind the home screen's lists.
package com.lanlalin.standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home game lists: recommended, by sort (appreciation, population, onlineTime), by category
 * (typeId, 0 for all), UGC, by type, one game, and the caller's lately played games (newest first;
 * none for a visitor; the game part records a play with played()). Games are JsonObjects with the Game entity's field
 * names; the catalogue holds a few games to start with.
 */
final class HomeRoutes implements Backend.Area {

    static Map<String, JsonObject> games(Store store) {
        return store.area("games", () -> {
            Map<String, JsonObject> games = new LinkedHashMap<>();
            String[][] seed = {
                    {"g1001", "Sky Islands", "1", "Adventure"}, {"g1008", "Block Race", "2", "Racing"},
                    {"g1014", "Hide and Seek", "3", "Party"}, {"g1018", "Build Battle", "4", "Building"},
                    {"g1027", "Survival", "1", "Adventure"}, {"g1052", "Parkour", "2", "Racing"}};
            for (int i = 0; i < seed.length; i++) {
                JsonObject game = new JsonObject();
                game.addProperty("gameId", seed[i][0]);
                game.addProperty("gameTitle", seed[i][1]);
                game.addProperty("gameName", seed[i][1]);
                com.google.gson.JsonArray types = new com.google.gson.JsonArray();
                types.add(seed[i][3]);
                game.add("gameTypes", types);
                game.addProperty("typeId", Long.parseLong(seed[i][2]));
                game.addProperty("gameDetail", seed[i][1]);
                game.addProperty("praiseNumber", 10 * (seed.length - i));
                game.addProperty("onlineNumber", 7 * i);
                game.addProperty("version", 1);
                game.addProperty("resVersion", 1);
                game.addProperty("visitorEnter", 1);
                games.put(seed[i][0], game);
            }
            return games;
        });
    }

    /** The caller's lately played game ids, newest first. */
    static void played(Store store, long userId, String gameId) {
        List<String> ids = lately(store, userId);
        ids.remove(gameId);
        ids.add(0, gameId);
    }

    private static List<String> lately(Store store, long userId) {
        Map<Long, List<String>> all = store.area("latelyPlayed", HashMap::new);
        return all.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    private static List<JsonObject> sorted(Store store, String sort) {
        List<JsonObject> list = new ArrayList<>(games(store).values());
        String field = "appreciation".equals(sort) ? "praiseNumber" : "population".equals(sort) ? "onlineNumber" : null;
        if (field != null) {
            list.sort(Comparator.comparingInt((JsonObject g) -> g.get(field).getAsInt()).reversed());
        }
        return list;
    }

    /** Page pageNo (from 0) of the list, in the shape PageData reads. */
    static Map<String, Object> page(List<?> list, int pageNo, int pageSize) {
        pageSize = Math.max(pageSize, 1);
        Map<String, Object> page = new HashMap<>();
        int from = Math.min(pageNo * pageSize, list.size());
        page.put("data", new ArrayList<>(list.subList(from, Math.min(from + pageSize, list.size()))));
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("totalSize", list.size());
        page.put("totalPage", (list.size() + pageSize - 1) / pageSize);
        return page;
    }

    private static JsonObject game(Backend.Call call) {
        JsonObject game = games(call.store).get(call.path("gameId"));
        if (game == null) {
            throw new Backend.Refusal(2002, "no such game");
        }
        return game;
    }

    @Override
    public void routes(Backend.Routes r) {
        r.get("/game/api/v2/games/recommendation", call -> sorted(call.store, "appreciation"));
        r.get("/game/api/v2/games/recommendation/type", call ->
                page(sorted(call.store, call.query("type")), call.queryInt("pageNo", 0), call.queryInt("pageSize", 10)));
        r.get("/game/api/v1/games", call -> {
            long typeId = call.queryInt("typeId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject game : sorted(call.store, call.query("orderType"))) {
                if (typeId == 0 || game.get("typeId").getAsLong() == typeId) list.add(game);
            }
            return page(list, call.queryInt("pageNo", 0), call.queryInt("pageSize", 10));
        });
        r.get("/game/api/v1/games/ugc", call ->
                page(new ArrayList<>(games(call.store).values()), call.queryInt("pageNo", 0), call.queryInt("pageSize", 10)));
        r.get("/game/api/v1/games/list/{type}", call -> sorted(call.store, call.path("type")));
        r.get("/game/api/v1/games/playlist/recently", call -> {
            List<JsonObject> list = new ArrayList<>();
            if (call.headerLong("userId") == 0) {
                return list;
            }
            for (String id : lately(call.store, call.store.caller(call).get("userId").getAsLong())) {
                list.add(games(call.store).get(id));
            }
            return list;
        });
        r.get("/game/api/v1/games/{gameId}", HomeRoutes::game);
    }
}
