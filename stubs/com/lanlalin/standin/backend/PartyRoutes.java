// Stand-in for the game's backend: parties (the games open for parties and their settings, the party
// auth that names the team server, and the party querier); the teams themselves are the team
// server stand-in's (com.lanlalin.standin.team.TeamServer).
package com.lanlalin.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlalin.standin.team.TeamServer;

import java.util.HashMap;
import java.util.Map;

/**
 * Every catalogue game is open for parties but Survival (partyStatus 0). Build Battle is a team game
 * (two teams of four), the others social; up to 4 players are free, 5 to 8 need VIP. The party auth
 * names the team server (the app points it at the stand-in by blockymods.team) and the querier,
 * which answers an open team's chat room (refusal 2 once the team is gone).
 */
final class PartyRoutes implements Backend.Area {
    private static final String CLOSED_GAME = "g1027";
    private static final String TEAM_GAME = "g1018";
    /** The game that runs on the new engine (as the game pages have it). */
    private static final String NEW_ENGINE_GAME = "g1052";

    private static Object openGames(Backend.Call call) {
        call.store.caller(call);
        JsonArray games = new JsonArray();
        for (JsonObject game : HomeRoutes.games(call.store).values()) {
            JsonObject info = new JsonObject();
            info.add("gameId", game.get("gameId"));
            info.add("gameName", game.get("gameName"));
            info.addProperty("isNewEngine", NEW_ENGINE_GAME.equals(game.get("gameId").getAsString()) ? 1 : 0);
            games.add(info);
        }
        return games;
    }

    private static Object config(Backend.Call call) {
        call.store.caller(call);
        String gameId = call.path("gameId");
        if (!HomeRoutes.games(call.store).containsKey(gameId)) {
            throw new Backend.Refusal(2002, "no such game");
        }
        Map<String, Object> config = new HashMap<>();
        config.put("gameId", gameId);
        config.put("partyStatus", CLOSED_GAME.equals(gameId) ? 0 : 1);
        config.put("gameCategory", TEAM_GAME.equals(gameId) ? "team" : "social");
        config.put("commonMem", 5);
        config.put("vipMem", 8);
        config.put("memberMax", 8);
        config.put("teamMem", 4);
        config.put("teamNum", TEAM_GAME.equals(gameId) ? 2 : 1);
        return config;
    }

    private static Object auth(Backend.Call call) {
        if (call.store.account(call.headerLong("userId")) == null) {
            throw new Backend.Refusal(7, "not logged in");
        }
        String psid = call.query("psid");
        if (psid != null && !psid.isEmpty() && !TeamServer.PSID.equals(psid)) {
            throw new Backend.Refusal(2, "party server gone");
        }
        Map<String, Object> auth = new HashMap<>();
        auth.put("partyService", "party.game.example:9921");
        auth.put("partyQuerierService", "http://party-query.game.example");
        auth.put("dispUrl", "http://dispatch.game.example");
        auth.put("region", 0);
        return auth;
    }

    @Override
    public void routes(Backend.Routes r) {
        r.get("/game/api/v1/games/all/open/party", PartyRoutes::openGames);
        r.get("/game/api/v1/games/config/app/{gameId}", PartyRoutes::config);
        r.get("/game/api/v1/party/auth", PartyRoutes::auth);
        r.get("/v1/party/{teamId}", call -> {
            call.store.caller(call);
            String chatRoomId = TeamServer.chatRoomOf(call.path("teamId"));
            if (chatRoomId == null) {
                throw new Backend.Refusal(2, "party closed");
            }
            return chatRoomId;
        });
    }
}
