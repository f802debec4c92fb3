// Stand-in for the game's backend: the user service's account endpoints (/user/api/v1/...).
package com.lanlalin.standin.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import io.rong.imlib.IMServer;

/**
 * Accounts: a device gets an account and token (auth-token with user 0, renew, visitor); register
 * makes one with an account name and password, login checks them; the caller's profile, nick name,
 * password, phone and email. Codes: 7 log in first, 101 account exists, 102 no such account, 103
 * phone bound to another account, 107 wrong code, 108 wrong password, 116 no account with that
 * email, 113 email bound to another account, 115 no email bound, 1003 nick name taken, 1004 no such user for a token,
 * 5006 not enough diamonds for a paid nick name change.
 * Verification codes are not sent anywhere: they wait in sentCodes() (by phone or email). Reports
 * of other users are kept in the "reports" area.
 */
final class AccountRoutes implements Backend.Area {
    /** Diamonds a nick name change costs after the first, free one. */
    static final int RENAME_PRICE = 100;

    /** The codes "sent" by SMS or email, by phone number or address. */
    static Map<String, String> sentCodes(Store store) {
        return store.area("sentCodes", HashMap::new);
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static Map<String, Object> token(JsonObject account) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("userId", account.get("userId").getAsLong());
        answer.put("accessToken", account.get("accessToken").getAsString());
        answer.put("hasBinding", account.has("telephone") || account.has("email"));
        return answer;
    }

    private static void checkCode(Store store, String to, String code) {
        if (to == null || code == null || !code.equals(sentCodes(store).get(to))) {
            throw new Backend.Refusal(107, "wrong verification code");
        }
        sentCodes(store).remove(to);
    }

    private static Object sendCode(Store store, String to) {
        // No SMS or email goes out from here. Instead a zero-padded six-digit code is kept (for
        // example 42 becomes "000042"), and checkCode accepts it only once.
        sentCodes(store).put(to, String.format("%06d", new Random().nextInt(1000000)));
        return null;
    }

    /** The content of a multipart body's first part. */
    private static byte[] firstPart(Backend.Call call) {
        String type = call.header("Content-Type");
        byte[] body = call.bytes();
        // Only the first part of a multipart/form-data body is read. Its part headers are skipped
        // up to the first blank line and its name is ignored, whereas a full multipart reader
        // would parse every part with its headers. ISO-8859-1 maps each byte to one char, so the
        // text offsets match the byte offsets used by copyOfRange.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
        return Arrays.copyOfRange(body, start, end);
    }

    /** The profile fields a user may set. */
    private static void copyProfile(JsonObject from, JsonObject account) {
        for (String field : new String[]{"nickName", "sex", "picUrl", "details", "birthday"}) {
            if (from.has(field) && !from.get(field).isJsonNull()) {
                account.add(field, from.get(field));
            }
        }
    }

    @Override
    public void routes(Backend.Routes r) {
        r.get("/user/api/v1/app/auth-token", call -> {
            long userId = call.headerLong("bmg-user-id");
            if (userId == 0) {
                // a new device gets its own account
                return token(call.store.newAccount(call.header("bmg-device-id")));
            }
            JsonObject account = call.store.account(userId);
            if (account == null) {
                throw new Backend.Refusal(1004, "no such user");
            }
            call.store.issueToken(account);
            return token(account);
        });
        r.post("/user/api/v1/app/renew", call -> token(call.store.newAccount(call.header("bmg-device-id"))));
        r.post("/user/api/v1/visitor", call -> {
            JsonObject visitor = call.store.user(call.store.newAccount(string(call.body(), "imei")));
            visitor.addProperty("nickName", "Visitor" + visitor.get("userId").getAsLong());
            return visitor;
        });
        r.post("/user/api/v1/register", call -> {
            JsonObject form = call.body();
            String uid = string(form, "uid");
            String password = string(form, "password");
            if (uid == null || password == null) {
                throw new Backend.Refusal(102, "account and password are needed");
            }
            if (call.store.find("account", uid) != null) {
                throw new Backend.Refusal(101, "account exists");
            }
            JsonObject account = call.store.newAccount(string(form, "imei"));
            account.addProperty("account", uid);
            account.addProperty("password", password);
            account.addProperty("hasPassword", true);
            return call.store.user(account);
        });
        r.post("/user/api/v1/login", call -> {
            JsonObject form = call.body();
            String uid = string(form, "uid");
            JsonObject account = call.store.find("account", uid);
            if (account == null && uid != null && uid.matches("\\d{1,18}")) {
                account = call.store.account(Long.parseLong(uid));
            }
            if (account == null || !account.has("password")) {
                throw new Backend.Refusal(102, "no such account");
            }
            if (!account.get("password").getAsString().equals(string(form, "password"))) {
                throw new Backend.Refusal(108, "wrong password");
            }
            call.store.issueToken(account);
            JsonObject user = call.store.user(account);
            account.addProperty("isFirstLogin", false);
            return user;
        });
        r.post("/user/api/v1/app/set-password", call -> {
            JsonObject account = call.store.caller(call);
            String password = string(call.body(), "password");
            if (password == null || password.length() < 6) {
                throw new Backend.Refusal(108, "password too short");
            }
            account.addProperty("password", password);
            account.addProperty("hasPassword", true);
            return null;
        });
        r.post("/user/api/v1/user/password/modify", call -> {
            JsonObject account = call.store.caller(call);
            JsonObject form = call.body();
            if (!account.has("password") || !account.get("password").getAsString().equals(string(form, "oldPassword"))) {
                throw new Backend.Refusal(108, "wrong password");
            }
            account.addProperty("password", string(form, "newPassword"));
            return null;
        });
        r.post("/user/api/v1/user/password", call -> {
            JsonObject form = call.body();
            JsonObject account = call.store.find("telephone", string(form, "phone"));
            if (account == null) {
                throw new Backend.Refusal(104, "phone not bound");
            }
            checkCode(call.store, string(form, "phone"), string(form, "verifyCode"));
            account.addProperty("password", string(form, "password"));
            account.addProperty("hasPassword", true);
            return null;
        });
        r.post("/user/api/v1/user/register", call -> {
            JsonObject account = call.store.caller(call);
            copyProfile(call.body(), account);
            return call.store.user(account);
        });
        r.post("/user/api/v1/user/details/info", call -> call.store.user(call.store.caller(call)));
        r.put("/user/api/v1/user/info", call -> {
            JsonObject account = call.store.caller(call);
            copyProfile(call.body(), account);
            return call.store.user(account);
        });
        r.get("/user/api/v1/user/nickName/free", call -> {
            JsonObject account = call.store.caller(call);
            Map<String, Object> answer = new HashMap<>();
            answer.put("free", !account.has("renamed"));
            answer.put("quantity", RENAME_PRICE);
            return answer;
        });
        r.put("/user/api/v1/user/nickName", call -> {
            JsonObject account = call.store.caller(call);
            String name = call.query("newName");
            JsonObject holder = call.store.find("nickName", name);
            if (holder != null && holder != account) {
                throw new Backend.Refusal(1003, "nick name taken");
            }
            if (account.has("renamed")) {
                long diamonds = account.get("diamonds").getAsLong();
                if (diamonds < RENAME_PRICE) {
                    throw new Backend.Refusal(5006, "not enough diamonds");
                }
                account.addProperty("diamonds", diamonds - RENAME_PRICE);
            }
            account.addProperty("nickName", name);
            account.addProperty("renamed", true);
            return call.store.user(account);
        });
        r.post("/user/api/v1/sms/send/{phone}", call -> sendCode(call.store, call.path("phone")));
        r.post("/user/api/v1/user/bind/phone", call -> {
            JsonObject account = call.store.caller(call);
            JsonObject form = call.body();
            String phone = string(form, "phone");
            JsonObject holder = call.store.find("telephone", phone);
            if (holder != null && holder != account) {
                throw new Backend.Refusal(103, "phone bound to another account");
            }
            checkCode(call.store, phone, string(form, "verifyCode"));
            account.addProperty("telephone", phone);
            return null;
        });
        r.post("/user/api/v1/user/unbind/phone", call -> {
            JsonObject account = call.store.caller(call);
            checkCode(call.store, string(account, "telephone"), string(call.body(), "verifyCode"));
            account.remove("telephone");
            return null;
        });
        r.post("/user/api/v1/emails/{email}", call -> {
            call.store.caller(call);
            return sendCode(call.store, call.path("email"));
        });
        r.post("/user/api/v1/users/bind/email", call -> {
            JsonObject account = call.store.caller(call);
            JsonObject form = call.body();
            String email = string(form, "email");
            JsonObject holder = call.store.find("email", email);
            if (holder != null && holder != account) {
                throw new Backend.Refusal(113, "email bound to another account");
            }
            checkCode(call.store, email, string(form, "verifyCode"));
            account.addProperty("email", email);
            return null;
        });
        r.delete("/user/api/v1/users/{userId}/emails", call -> {
            if (call.store.caller(call).remove("email") == null) {
                throw new Backend.Refusal(115, "email not bound");
            }
            return null;
        });
        r.post("/user/api/v1/emails/password/reset", call -> {
            if (call.store.find("email", call.query("email")) == null) {
                throw new Backend.Refusal(116, "no account with this email");
            }
            return sendCode(call.store, call.query("email"));
        });
        r.get("/user/api/v1/users/device/token", call -> {
            JsonObject account = call.store.caller(call);
            return IMServer.getToken(account.get("userId").getAsString(), string(account, "nickName"), string(account, "picUrl"));
        });
        r.post("/user/api/v1/report/push", call -> {
            JsonObject report = call.body();
            report.add("reporter", call.store.caller(call).get("userId"));
            call.store.area("reports", ArrayList::new).add(report);
            return null;
        });
        r.put("/user/api/v1/user/device/id", call -> {
            call.store.caller(call).add("deviceId", call.body().get("deviceId"));
            return null;
        });
        r.post("/user/api/v1/user/mac/id", call -> null);
        r.post("/user/api/v1/user/daily/life/info", call -> {
            call.store.caller(call);
            return null;
        });
        r.post("/user/api/v1/user/language", call -> {
            call.store.caller(call).addProperty("language", call.query("language"));
            return null;
        });
        r.post("/user/api/v1/file", call -> {
            call.store.caller(call);
            Map<String, byte[]> files = call.store.area("files", HashMap::new);
            String name = files.size() + "-" + call.query("fileName");
            files.put(name, firstPart(call));
            return call.base() + "/files/" + name;
        });
        r.get("/files/{name}", call -> {
            Map<String, byte[]> files = call.store.area("files", HashMap::new);
            byte[] bytes = files.get(call.path("name"));
            if (bytes == null) {
                throw new Backend.HttpStatus(404);
            }
            return new Backend.Raw("application/octet-stream", bytes);
        });
    }
}
