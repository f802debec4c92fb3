// Stand-in for the game's backend: what the app asks on its start (config files, app and engine versions).
package com.lanlalin.standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The start path: the config files (/config/files/NAME: app config, the app's latest version, the
 * banners, the share rewards), the resource and engine version checks, the engine version report,
 * the announcements (none).
 * The files say this build (608) is the latest, its resources and engine up to date, and turn the
 * campaigns on (the event campaign, the chest, the activity: the wheel's icon and christmas), which a
 * banner opens; a test may put another file in files(), or publish a resource package in the store's
 * area "resources" (version, url, md5).
 */
public final class StartRoutes implements Backend.Area {

    /** A test's own app config (blockmods-config) in place of the one turned on here. */
    public static void appConfig(Backend backend, String json) {
        files(backend.store).put("blockmods-config", new JsonParser().parse(json));
    }

    static Map<String, JsonElement> files(Store store) {
        return store.area("configFiles", () -> {
            Map<String, JsonElement> files = new HashMap<>();
            String version = "{\"status\":0,\"newVersionCode\":608,\"smallerThanVersion\":0,"
                    + "\"forceUpdateMinVersionCode\":0,\"forceUpdateMaxVersionCode\":0,\"needTobeForceUpdateVersions\":\"\"}";
            String banners = "[{\"titles\":{\"en_US\":\"Welcome\"},\"title\":\"Welcome\",\"version\":0,\"image\":\"\",\"url\":\"\"},"
                    + "{\"titles\":{\"en_US\":\"Campaign\"},\"title\":\"Campaign\",\"version\":608,\"image\":\"\",\"url\":\"jumpToCampaign:campaign\",\"inside\":true}]";
            for (String app : new String[]{"blockymods", "blocknite"}) {
                files.put(app + "-check-version", new JsonParser().parse(version));
                files.put(app + "-banner", new JsonParser().parse(banners));
            }
            files.put("blockmods-config", new JsonParser().parse("{\"isShowCampaign\":true,\"isShowChest\":true,"
                    + "\"isShowHallowmasChest\":true,\"isShowActivity\":true,\"activityVersionCode\":608,\"isShowFriendMatch\":true}"));
            files.put("blocknite-config", new JsonParser().parse("{}"));
            files.put("blockymods-share-reward", new JsonParser().parse("[{\"picUrl\":\"\",\"count\":100}]"));
            return files;
        });
    }

    @Override
    public void routes(Backend.Routes r) {
        r.get("/config/files/{name}", call -> {
            JsonElement file = files(call.store).get(call.path("name"));
            if (file == null) {
                throw new Backend.HttpStatus(404);
            }
            return file;
        });
        r.get("/game/api/v1/games/resource/version", call -> {
            // the latest published resource package (area "resources": version, url, md5), if newer
            Map<String, Object> latest = call.store.area("resources", HashMap::new);
            boolean newer = latest.containsKey("version") && (Integer) latest.get("version") > call.queryInt("ver", 0);
            Map<String, Object> check = new HashMap<>();
            check.put("update", newer);
            check.put("url", newer ? latest.get("url") : "");
            check.put("md5", newer ? latest.get("md5") : "");
            return check;
        });
        r.get("/game/api/v1/games/app-engine/upgrade", call -> new HashMap<String, Object>());
        // no system or stop-service announcement
        r.get("/game/api/v1/games/announcement/info", call -> null);
        r.get("/game/api/v1/games/stop/announcement/info", call -> null);
        r.get("/game/api/v1/games/update/list/{userId}", call -> new HashMap<String, Integer>());
        r.put("/game/api/v1/games/engine", call -> {
            call.store.caller(call).addProperty("engineVersion", call.query("engineVersion"));
            return null;
        });
    }
}
