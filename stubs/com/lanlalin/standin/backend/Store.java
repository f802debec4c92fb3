// Stand-in for the game's backend: what its servers keep, here in memory.
package com.lanlalin.standin.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * The backend stand-in's memory. Accounts are JsonObjects with the User entity's field names
 * (userId, account, nickName, accessToken, golds, diamonds, telephone, email, password, ...); a
 * route changes them in place, so the next read shows it. Each area keeps its other state under
 * its own name (area()). Routes run one at a time (Backend locks the store).
 */
public final class Store {
    /** The fields of an account that are never sent. */
    private static final String[] PRIVATE = {"password", "deviceId"};

    public final Map<Long, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, Object> areas = new HashMap<>();
    private long nextUserId = 10001;

    /** A new account (a visitor until it has a password), with a nick name as every account has and a token. */
    public JsonObject newAccount(String deviceId) {
        JsonObject account = new JsonObject();
        long id = nextUserId++;
        account.addProperty("userId", id);
        account.addProperty("deviceId", deviceId);
        account.addProperty("nickName", "Player" + id);
        account.addProperty("sex", 0);
        account.addProperty("golds", 0L);
        account.addProperty("diamonds", 0L);
        account.addProperty("vip", 0);
        account.addProperty("picUrl", "");
        account.addProperty("hasPassword", false);
        account.addProperty("isFirstLogin", true);
        accounts.put(id, account);
        issueToken(account);
        return account;
    }

    public String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString();
        account.addProperty("accessToken", token);
        return token;
    }

    public JsonObject account(long userId) {
        return accounts.get(userId);
    }

    /** The first account whose field has the value, or null. */
    public JsonObject find(String field, String value) {
        if (value == null) return null;
        for (JsonObject account : accounts.values()) {
            if (account.has(field) && !account.get(field).isJsonNull() && value.equals(account.get(field).getAsString())) {
                return account;
            }
        }
        return null;
    }

    /**
     * The account that sends the request (userId and Access-Token headers). No user: refusal 7
     * (log in first); a token that is not the account's: HTTP 401, which makes the app renew it.
     */
    public JsonObject caller(Backend.Call call) {
        long userId = call.headerLong("userId");
        JsonObject account = accounts.get(userId);
        if (account == null) {
            throw new Backend.Refusal(7, "not logged in");
        }
        if (!account.get("accessToken").getAsString().equals(call.header("Access-Token"))) {
            throw new Backend.HttpStatus(401);
        }
        return account;
    }

    /** The account as the User entity reads it, without what is never sent. */
    public JsonObject user(JsonObject account) {
        JsonObject user = account.deepCopy();
        for (String field : PRIVATE) {
            user.remove(field);
        }
        if (!user.has("telephone")) {
            user.addProperty("telephone", ""); // the app reads "" as "no phone bound"
        }
        return user;
    }

    /** An area's own state, made on first use. */
    @SuppressWarnings("unchecked")
    public <T> T area(String name, Supplier<T> make) {
        Object state = areas.get(name);
        if (state == null) {
            state = make.get();
            areas.put(name, state);
        }
        return (T) state;
    }

    /** The account's golds, diamonds or other count (0 while it has none). */
    static long number(JsonObject account, String field) {
        return account.has(field) ? account.get(field).getAsLong() : 0L;
    }

    /** Takes the price from the account's golds or diamonds, or refuses as the app reads it (5007, 5006). */
    static void take(JsonObject account, String field, long price) {
        take(account, field, price, "golds".equals(field) ? 5007 : 5006);
    }

    /** Takes the price from the account's field, or refuses with the code. */
    static void take(JsonObject account, String field, long price, int code) {
        if (number(account, field) < price) {
            throw new Backend.Refusal(code, "not enough " + field);
        }
        account.addProperty(field, number(account, field) - price);
    }

    /** Adds the quantity to the account's field. */
    static void give(JsonObject account, String field, long quantity) {
        account.addProperty(field, number(account, field) + quantity);
    }
}
