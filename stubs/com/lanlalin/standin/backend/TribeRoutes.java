// Stand-in for the game's backend: tribes (clans), their members, messages, notice, donations, tasks, ranks and shop.
package com.lanlalin.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.ContactNotificationMessage;

/**
 * A user is in at most one tribe. Roles: 20 chief, 10 elder, 0 member. Creating costs CREATE_DIAMONDS
 * diamonds (currency 1) or CREATE_GOLDS golds (currency 2). A join request waits with the tribe's
 * leaders as a message of type 0 unless the tribe lets anyone in (freeVerify 1); an invitation waits
 * with the friend as type 5; the status of a message turns 1 (agreed) or 2 (refused). Donations turn
 * golds (rate 0.1) or diamonds (rate 10) into tribe experience and the donor's tribe currency, up to
 * MAX_GOLDS / MAX_DIAMONDS a day; the tribe's level is 1 + experience / 1000 (at most 10). Tasks are
 * donation goals: accepted (status 1), done when the donations reach the goal (2), claimed for their
 * rewards (3). The shop sells decorations for the buyer's tribe currency. Refusals: 7001 already in a
 * tribe, 7002 name taken / no such tribe, 7003 not the chief, 7004 not a leader, 7005 tribe full,
 * 7006 not in the tribe, 7008 tribe level too low, 7010 too many elders, 7011 over the daily
 * donation, 7012 task not done, 7014 left less than 24 hours ago, 7016 too many tasks taken,
 * 5002 no such goods, 5004 sold out, 5006 not enough diamonds (or tribe currency in the shop),
 * 5007 not enough golds.
 */
final class TribeRoutes implements Backend.Area {
    static final int CREATE_DIAMONDS = 60;
    static final long CREATE_GOLDS = 8000;
    static final int MAX_GOLDS = 10000;
    static final int MAX_DIAMONDS = 100;
    static final int MAX_ELDERS = 3;
    static final int MAX_TAKEN_TASKS = 2;
    static final int REFRESH_DIAMONDS = 10;
    static final long FREE_REFRESH_MILLIS = 180_000;
    static final long DAY = 86_400_000L;

    static final class Clan {
        long clanId;
        String name;
        String headPic;
        String details;
        String notice = "";
        JsonArray tags = new JsonArray();
        long experience;
        int freeVerify;
        final LinkedHashMap<Long, Integer> members = new LinkedHashMap<>();
        /** Donations, newest first (TribeDonationHistory's fields and "time"). */
        final List<JsonObject> history = new ArrayList<>();
        final List<JsonObject> tasks = new ArrayList<>();
        long freeRefreshAt;

        int level() {
            return (int) Math.min(10, 1 + experience / 1000);
        }

        int maxCount() {
            return 20 + 5 * level();
        }
    }

    static final class State {
        final Map<Long, Clan> clans = new LinkedHashMap<>();
        final Map<Long, Long> clanOf = new HashMap<>();
        final Map<Long, Long> leftAt = new HashMap<>();
        /** Receiver -> messages (TribeMessage's fields and "clanId"), newest first. */
        final Map<Long, List<JsonObject>> messages = new HashMap<>();
        final Map<Long, List<JsonObject>> personalTasks = new HashMap<>();
        final Map<Long, Long> personalFreeRefreshAt = new HashMap<>();
        /** userId + day -> {golds, diamonds} given that day. */
        final Map<String, int[]> donatedToday = new HashMap<>();
        final Map<Long, Set<Long>> purchased = new HashMap<>();
        final List<JsonObject> goods = new ArrayList<>();
        long nextClanId = 20001;
        long nextMessageId = 1;
        int nextTaskId = 1;
    }

    /** The task kinds: name, currency (1 diamonds, 2 golds), goal, experience and currency rewards. */
    private static final Object[][] TASKS = {
            {"Donate 1000 golds", 2, 1000, 100, 50},
            {"Donate 10 diamonds", 1, 10, 100, 50},
            {"Donate 5000 golds", 2, 5000, 400, 200},
            {"Donate 50 diamonds", 1, 50, 400, 200},
    };

    static State state(Store store) {
        return store.area("tribes", () -> {
            State state = new State();
            // the shop: page (category) 1..7 sells two decorations of one kind for the dress slot
            // (typeId) it fills, one from tribe level 1, one from level 3
            String[] kinds = {"custom_hat", "custom_glasses", "custom_scarf", "custom_wing", "custom_crown", "clothes_tops", "clothes_pants"};
            long[] slots = {11, 4, 13, 14, 15, 8, 9};
            long id = 1;
            for (int page = 1; page <= kinds.length; page++) {
                for (int n = 0; n < 2; n++) {
                    JsonObject good = new JsonObject();
                    good.addProperty("id", id++);
                    good.addProperty("category", page);
                    good.addProperty("typeId", slots[page - 1]);
                    good.addProperty("resourceId", kinds[page - 1] + "." + (20 + n));
                    good.addProperty("iconUrl", "");
                    good.addProperty("price", 100 + 200 * n);
                    good.addProperty("quantity", 99);
                    good.addProperty("clanLevel", 1 + 2 * n);
                    state.goods.add(good);
                }
            }
            return state;
        });
    }

    private static long userId(JsonObject account) {
        return account.get("userId").getAsLong();
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** The caller's account when the request names one, else null (visitors may look). */
    private static JsonObject viewer(Backend.Call call) {
        JsonObject account = call.store.account(call.headerLong("userId"));
        return account != null && string(account, "accessToken").equals(call.header("Access-Token")) ? account : null;
    }

    private static Clan clanOf(State state, long userId) {
        Long clanId = state.clanOf.get(userId);
        if (clanId == null) {
            throw new Backend.Refusal(7006, "not in a tribe");
        }
        return state.clans.get(clanId);
    }

    private static Clan clan(State state, long clanId) {
        Clan clan = state.clans.get(clanId);
        if (clan == null) {
            throw new Backend.Refusal(7002, "no such tribe");
        }
        return clan;
    }

    private static int role(Clan clan, long userId) {
        Integer role = clan.members.get(userId);
        if (role == null) {
            throw new Backend.Refusal(7006, "not in the tribe");
        }
        return role;
    }

    private static void leader(Clan clan, long userId) {
        if (role(clan, userId) == 0) {
            throw new Backend.Refusal(7004, "only the chief and elders may do this");
        }
    }

    private static void chief(Clan clan, long userId) {
        if (role(clan, userId) != 20) {
            throw new Backend.Refusal(7003, "only the chief may do this");
        }
    }

    private static void setRole(Store store, Clan clan, long userId, Integer role) {
        JsonObject account = store.account(userId);
        if (role == null) {
            clan.members.remove(userId);
            state(store).clanOf.remove(userId);
            IMServer.quitGroup(String.valueOf(clan.clanId), String.valueOf(userId));
            account.addProperty("clanId", 0);
            account.remove("clanName");
            account.addProperty("role", 0);
            return;
        }
        clan.members.put(userId, role);
        state(store).clanOf.put(userId, clan.clanId);
        IMServer.joinGroup(String.valueOf(clan.clanId), String.valueOf(userId));
        account.addProperty("clanId", clan.clanId);
        account.addProperty("clanName", clan.name);
        account.addProperty("role", role);
    }

    /** A caller that may join now: in no tribe, not left in the last 24 hours. */
    private static void mayJoin(State state, long userId) {
        if (state.clanOf.containsKey(userId)) {
            throw new Backend.Refusal(7001, "already in a tribe");
        }
        Long left = state.leftAt.get(userId);
        if (left != null && System.currentTimeMillis() - left < DAY) {
            throw new Backend.Refusal(7014, "left a tribe less than 24 hours ago");
        }
    }

    private static void join(Store store, Clan clan, long userId) {
        mayJoin(state(store), userId);
        if (clan.members.size() >= clan.maxCount()) {
            throw new Backend.Refusal(7005, "the tribe is full");
        }
        setRole(store, clan, userId, 0);
    }

    private static void leave(Store store, Clan clan, long userId, int messageType) {
        setRole(store, clan, userId, null);
        state(store).leftAt.put(userId, System.currentTimeMillis());
        message(store, userId, clan, userId, messageType, "");
    }

    private static JsonObject message(Store store, long to, Clan clan, long from, int type, String msg) {
        State state = state(store);
        JsonObject account = store.account(from);
        JsonObject message = new JsonObject();
        message.addProperty("id", state.nextMessageId++);
        message.addProperty("userId", from);
        message.addProperty("nickName", string(account, "nickName"));
        message.addProperty("headPic", string(account, "picUrl"));
        message.addProperty("msg", msg);
        message.addProperty("type", type);
        message.addProperty("status", 0);
        message.addProperty("clanId", clan.clanId);
        state.messages.computeIfAbsent(to, id -> new ArrayList<>()).add(0, message);
        return message;
    }

    private static JsonObject recommendation(Clan clan) {
        JsonObject o = new JsonObject();
        o.addProperty("clanId", clan.clanId);
        o.addProperty("name", clan.name);
        o.addProperty("headPic", clan.headPic);
        o.addProperty("detail", clan.details);
        o.addProperty("level", clan.level());
        o.addProperty("freeVerify", clan.freeVerify);
        return o;
    }

    private static JsonObject detail(Store store, Clan clan) {
        JsonObject o = new JsonObject();
        o.addProperty("clanId", clan.clanId);
        o.addProperty("name", clan.name);
        o.addProperty("headPic", clan.headPic);
        o.addProperty("details", clan.details);
        o.add("tags", clan.tags);
        o.addProperty("level", clan.level());
        o.addProperty("experience", clan.experience);
        o.addProperty("freeVerify", clan.freeVerify);
        o.addProperty("currentCount", clan.members.size());
        o.addProperty("maxCount", clan.maxCount());
        JsonArray members = new JsonArray();
        for (Map.Entry<Long, Integer> m : clan.members.entrySet()) {
            JsonObject account = store.account(m.getKey());
            JsonObject member = new JsonObject();
            member.addProperty("userId", m.getKey());
            member.addProperty("nickName", string(account, "nickName"));
            member.addProperty("headPic", string(account, "picUrl"));
            member.addProperty("role", m.getValue());
            members.add(member);
        }
        o.add("clanMembers", members);
        return o;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static int[] donated(State state, long userId) {
        return state.donatedToday.computeIfAbsent(userId + "@" + today(), k -> new int[2]);
    }

    private static List<JsonObject> newTasks(State state, List<JsonObject> old) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject task : old) {
            if (task.get("status").getAsInt() != 0) tasks.add(task); // taken tasks stay
        }
        for (int kind = (state.nextTaskId - 1) % TASKS.length; tasks.size() < 3; kind = (kind + 1) % TASKS.length) {
            Object[] k = TASKS[kind];
            JsonObject task = new JsonObject();
            task.addProperty("id", state.nextTaskId++);
            task.addProperty("taskId", kind + 1);
            task.addProperty("name", (String) k[0]);
            task.addProperty("status", 0);
            task.addProperty("currency", (Integer) k[1]);
            task.addProperty("goal", (Integer) k[2]);
            task.addProperty("progress", 0);
            task.addProperty("experienceReward", (Integer) k[3]);
            task.addProperty("currencyReward", (Integer) k[4]);
            tasks.add(task);
        }
        return tasks;
    }

    /** The caller's task list of the type (0 the tribe's, 1 the caller's own), made on first use. */
    private static List<JsonObject> tasks(State state, Clan clan, long userId, int type) {
        if (type == 0) {
            if (clan.tasks.isEmpty()) clan.tasks.addAll(newTasks(state, clan.tasks));
            return clan.tasks;
        }
        return state.personalTasks.computeIfAbsent(userId, id -> newTasks(state, new ArrayList<>()));
    }

    private static JsonObject task(List<JsonObject> tasks, long id) {
        for (JsonObject task : tasks) {
            if (task.get("id").getAsLong() == id) return task;
        }
        throw new Backend.Refusal(7012, "no such task");
    }

    /** A donation moves the taken tasks of its currency on. */
    private static void progress(List<JsonObject> tasks, int currency, int quantity) {
        for (JsonObject task : tasks) {
            if (task.get("status").getAsInt() == 1 && task.get("currency").getAsInt() == currency) {
                int progress = task.get("progress").getAsInt() + quantity;
                task.addProperty("progress", progress);
                if (progress >= task.get("goal").getAsInt()) task.addProperty("status", 2);
            }
        }
    }

    /** The tribes ranked by the experience donated in the period (week, month, else all of it). */
    private static List<JsonObject> ranking(State state, String type) {
        long since = "week".equals(type) ? System.currentTimeMillis() - 7 * DAY
                : "month".equals(type) ? System.currentTimeMillis() - 30 * DAY : Long.MIN_VALUE;
        List<Object[]> scores = new ArrayList<>();
        for (Clan clan : state.clans.values()) {
            long score = 0;
            if (since == Long.MIN_VALUE) {
                score = clan.experience;
            } else {
                for (JsonObject d : clan.history) {
                    if (d.get("time").getAsLong() >= since) score += d.get("experienceGot").getAsLong();
                }
            }
            scores.add(new Object[]{clan, score});
        }
        scores.sort((a, b) -> Long.compare((Long) b[1], (Long) a[1]));
        List<JsonObject> list = new ArrayList<>();
        for (Object[] s : scores) {
            Clan clan = (Clan) s[0];
            JsonObject rank = new JsonObject();
            rank.addProperty("clanId", clan.clanId);
            rank.addProperty("name", clan.name);
            rank.addProperty("headPic", clan.headPic);
            rank.addProperty("experience", String.valueOf(s[1]));
            rank.addProperty("rank", String.valueOf(list.size() + 1));
            list.add(rank);
        }
        return list;
    }

    /** All values of a repeated query parameter (name=a&name=b). */
    private static List<String> queryAll(Backend.Call call, String name) throws UnsupportedEncodingException {
        List<String> values = new ArrayList<>();
        String raw = call.exchange.getRequestURI().getRawQuery();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                values.add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static void saveClan(Clan clan, JsonObject body) {
        clan.name = string(body, "name");
        clan.details = string(body, "details");
        clan.headPic = string(body, "headPic");
        clan.tags = body.has("tags") && body.get("tags").isJsonArray() ? body.getAsJsonArray("tags") : new JsonArray();
    }

    @Override
    public void routes(Backend.Routes r) {
        r.get("/config/files/blockymods-tribe-introduction", call -> new JsonParser().parse(
                "[{\"image\":\"\",\"title\":\"Make a clan with your friends\"},{\"image\":\"\",\"title\":\"Donate, take tasks, climb the ranking\"}]"));

        // finding and joining
        r.get("/clan/api/v1/clan/tribe/recommendation", call -> {
            State state = state(call.store);
            JsonObject viewer = viewer(call);
            Long own = viewer == null ? null : state.clanOf.get(userId(viewer));
            List<JsonObject> list = new ArrayList<>();
            for (Clan clan : state.clans.values()) {
                if (list.size() < 10 && !Long.valueOf(clan.clanId).equals(own) && clan.members.size() < clan.maxCount()) {
                    list.add(recommendation(clan));
                }
            }
            return list;
        });
        r.get("/clan/api/v1/clan/tribe/blurry/info", call -> {
            String key = call.query("clanName") == null ? "" : call.query("clanName").toLowerCase();
            List<JsonObject> list = new ArrayList<>();
            for (Clan clan : state(call.store).clans.values()) {
                if (clan.name.toLowerCase().contains(key) || String.valueOf(clan.clanId).equals(key)) list.add(recommendation(clan));
            }
            return HomeRoutes.page(list, call.queryInt("pageNo", 0), call.queryInt("pageSize", 20));
        });
        r.get("/clan/api/v1/clan/tribe", call -> detail(call.store, clan(state(call.store), Long.parseLong(call.query("clanId")))));
        r.post("/clan/api/v1/clan/tribe/member", call -> {
            JsonObject account = call.store.caller(call);
            State state = state(call.store);
            JsonObject body = call.body();
            Clan clan = clan(state, body.get("clanId").getAsLong());
            mayJoin(state, userId(account));
            if (clan.members.size() >= clan.maxCount()) {
                throw new Backend.Refusal(7005, "the tribe is full");
            }
            if (clan.freeVerify == 1) {
                join(call.store, clan, userId(account));
                return null;
            }
            for (Map.Entry<Long, Integer> m : clan.members.entrySet()) {
                if (m.getValue() == 0) continue;
                message(call.store, m.getKey(), clan, userId(account), 0, string(body, "msg"));
                String text = string(account, "nickName") + ": " + string(body, "msg");
                IMServer.publish(String.valueOf(userId(account)), Conversation.ConversationType.PRIVATE, String.valueOf(m.getKey()),
                        ContactNotificationMessage.obtain("RequestIntoClan", String.valueOf(userId(account)), String.valueOf(m.getKey()), text), text, "requestClan");
            }
            return null;
        });

        // the caller's tribe
        r.post("/clan/api/v1/clan/tribe", call -> {
            JsonObject account = call.store.caller(call);
            State state = state(call.store);
            JsonObject body = call.body();
            mayJoin(state, userId(account));
            for (Clan other : state.clans.values()) {
                if (other.name.equalsIgnoreCase(string(body, "name"))) throw new Backend.Refusal(7002, "the name is taken");
            }
            if (body.has("currency") && body.get("currency").getAsInt() == 2) {
                Store.take(account, "golds", CREATE_GOLDS, 5007);
            } else {
                Store.take(account, "diamonds", CREATE_DIAMONDS, 5006);
            }
            Clan clan = new Clan();
            clan.clanId = state.nextClanId++;
            saveClan(clan, body);
            state.clans.put(clan.clanId, clan);
            setRole(call.store, clan, userId(account), 20);
            body.addProperty("clanId", clan.clanId);
            return body;
        });
        r.put("/clan/api/v1/clan/tribe", call -> {
            JsonObject account = call.store.caller(call);
            State state = state(call.store);
            Clan clan = clanOf(state, userId(account));
            chief(clan, userId(account));
            JsonObject body = call.body();
            for (Clan other : state.clans.values()) {
                if (other != clan && other.name.equalsIgnoreCase(string(body, "name"))) throw new Backend.Refusal(7002, "the name is taken");
            }
            saveClan(clan, body);
            for (long member : clan.members.keySet()) call.store.account(member).addProperty("clanName", clan.name);
            body.addProperty("clanId", clan.clanId);
            return body;
        });
        r.delete("/clan/api/v1/clan/tribe", call -> {
            JsonObject account = call.store.caller(call);
            State state = state(call.store);
            Clan clan = clanOf(state, userId(account));
            chief(clan, userId(account));
            for (long member : new ArrayList<>(clan.members.keySet())) {
                leave(call.store, clan, member, 7);
            }
            state.clans.remove(clan.clanId);
            return null;
        });
        r.get("/clan/api/v1/clan/tribe/id", call -> {
            Long clanId = state(call.store).clanOf.get(userId(call.store.caller(call)));
            return String.valueOf(clanId == null ? 0 : clanId);
        });
        r.get("/clan/api/v1/clan/tribe/base", call -> detail(call.store, clanOf(state(call.store), userId(call.store.caller(call)))));
        r.put("/clan/api/v1/clan/free/verification", call -> {
            JsonObject account = call.store.caller(call);
            Clan clan = clanOf(state(call.store), userId(account));
            chief(clan, userId(account));
            clan.freeVerify = call.queryInt("freeVerify", 0) == 1 ? 1 : 0;
            JsonObject answer = new JsonObject();
            answer.addProperty("freeVerify", clan.freeVerify);
            return answer;
        });
        r.get("/clan/api/v1/clan/tribe/bulletin", call -> {
            JsonObject notice = new JsonObject();
            notice.addProperty("content", clanOf(state(call.store), userId(call.store.caller(call))).notice);
            return notice;
        });
        r.post("/clan/api/v1/clan/tribe/bulletin", call -> {
            JsonObject account = call.store.caller(call);
            Clan clan = clanOf(state(call.store), userId(account));
            leader(clan, userId(account));
            clan.notice = string(call.body(), "content");
            return null;
        });

        // members
        r.get("/clan/api/v1/clan/tribe/member", call -> {
            Clan clan = clanOf(state(call.store), userId(call.store.caller(call)));
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Long, Integer> m : clan.members.entrySet()) {
                JsonObject account = call.store.account(m.getKey());
                long given = 0;
                for (JsonObject d : clan.history) {
                    if (d.get("userId").getAsLong() == m.getKey()) given += d.get("experienceGot").getAsLong();
                }
                JsonObject member = new JsonObject();
                member.addProperty("userId", m.getKey());
                member.addProperty("nickName", string(account, "nickName"));
                member.addProperty("headPic", string(account, "picUrl"));
                member.addProperty("role", m.getValue());
                member.addProperty("experience", given);
                member.addProperty("vip", Store.number(account, "vip"));
                member.addProperty("expireDate", "");
                member.addProperty("status", IMServer.isOnline(String.valueOf(m.getKey())) ? 10 : 30);
                list.add(member);
            }
            return list;
        });
        r.delete("/clan/api/v1/clan/tribe/member", call -> {
            JsonObject account = call.store.caller(call);
            Clan clan = clanOf(state(call.store), userId(account));
            if (role(clan, userId(account)) == 20) {
                throw new Backend.Refusal(7003, "the chief dissolves the tribe instead");
            }
            leave(call.store, clan, userId(account), 4);
            return null;
        });
        r.put("/clan/api/v1/clan/tribe/member", call -> {
            JsonObject account = call.store.caller(call);
            Clan clan = clanOf(state(call.store), userId(account));
            chief(clan, userId(account));
            long other = Long.parseLong(call.query("otherId"));
            role(clan, other);
            int type = call.queryInt("type", 0);
            if (type == 1) {
                if (clan.members.values().stream().filter(role -> role == 10).count() >= MAX_ELDERS) {
                    throw new Backend.Refusal(7010, "the tribe has the most elders it can have");
                }
                setRole(call.store, clan, other, 10);
            } else if (type == 2) {
                setRole(call.store, clan, other, 0);
            } else if (type == 3) {
                setRole(call.store, clan, other, 20);
                setRole(call.store, clan, userId(account), 10);
            }
            message(call.store, other, clan, userId(account), type == 3 ? 2 : type == 1 ? 1 : 6, "");
            return null;
        });
        r.delete("/clan/api/v1/clan/tribe/member/remove", call -> {
            JsonObject account = call.store.caller(call);
            Clan clan = clanOf(state(call.store), userId(account));
            leader(clan, userId(account));
            long other = Long.parseLong(call.query("otherId"));
            if (role(clan, other) >= role(clan, userId(account))) {
                throw new Backend.Refusal(7003, "only the chief may remove a leader");
            }
            leave(call.store, clan, other, 3);
            return null;
        });
        r.post("/clan/api/v1/clan/tribe/member/invite", call -> {
            JsonObject account = call.store.caller(call);
            Clan clan = clanOf(state(call.store), userId(account));
            leader(clan, userId(account));
            for (String friend : queryAll(call, "friendIds")) {
                if (call.store.account(Long.parseLong(friend)) != null) {
                    message(call.store, Long.parseLong(friend), clan, userId(account), 5, call.query("msg"));
                }
            }
            return null;
        });

        // messages: join requests (answered by a leader, by the asker's id) and invitations (by the message id)
        r.get("/clan/api/v1/clan/tribe/member/message", call ->
                state(call.store).messages.getOrDefault(userId(call.store.caller(call)), new ArrayList<>()));
        r.put("/clan/api/v1/clan/tribe/member/agreement", call -> answerRequest(call, true));
        r.put("/clan/api/v1/clan/tribe/member/rejection", call -> answerRequest(call, false));
        r.put("/clan/api/v1/clan/tribe/member/agreement/invitation", call -> answerInvitation(call, true));
        r.put("/clan/api/v1/clan/tribe/member/rejection/invitation", call -> answerInvitation(call, false));

        // donations
        r.get("/clan/api/v1/clan/tribe/donation", call -> {
            State state = state(call.store);
            long userId = userId(call.store.caller(call));
            Clan clan = clanOf(state, userId);
            int[] given = donated(state, userId);
            int done = 0;
            for (JsonObject task : tasks(state, clan, userId, 1)) {
                if (task.get("status").getAsInt() == 3) done++;
            }
            JsonObject info = new JsonObject();
            info.addProperty("level", clan.level());
            info.addProperty("currentExperience", clan.experience % 1000);
            info.addProperty("maxExperience", 1000);
            info.addProperty("currentTask", done);
            info.addProperty("maxTask", 3);
            info.addProperty("currentGold", given[0]);
            info.addProperty("maxGold", MAX_GOLDS);
            info.addProperty("currentDiamond", given[1]);
            info.addProperty("maxDiamond", MAX_DIAMONDS);
            return info;
        });
        r.post("/clan/api/v1/clan/tribe/donation", call -> {
            JsonObject account = call.store.caller(call);
            State state = state(call.store);
            long userId = userId(account);
            Clan clan = clanOf(state, userId);
            int currency = call.queryInt("currency", 2);
            int quantity = call.queryInt("quantity", 0);
            int[] given = donated(state, userId);
            boolean golds = currency == 2;
            if (quantity <= 0 || (golds ? given[0] + quantity > MAX_GOLDS : given[1] + quantity > MAX_DIAMONDS)) {
                throw new Backend.Refusal(7011, "more than may be donated today");
            }
            Store.take(account, golds ? "golds" : "diamonds", quantity, 5006);
            given[golds ? 0 : 1] += quantity;
            int gained = golds ? quantity / 10 : quantity * 10;
            clan.experience += gained;
            Store.give(account, "tribeCurrency", gained);
            progress(tasks(state, clan, userId, 0), currency, quantity);
            progress(tasks(state, clan, userId, 1), currency, quantity);
            JsonObject history = new JsonObject();
            history.addProperty("userId", userId);
            history.addProperty("nickName", string(account, "nickName"));
            history.addProperty("type", currency);
            history.addProperty("quantity", quantity);
            history.addProperty("experienceGot", String.valueOf(gained));
            history.addProperty("tribeCurrencyGot", String.valueOf(gained));
            history.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            history.addProperty("time", System.currentTimeMillis());
            clan.history.add(0, history);
            JsonObject answer = new JsonObject();
            answer.addProperty("experienceGot", gained);
            answer.addProperty("tribeCurrencyGot", gained);
            return answer;
        });
        r.get("/clan/api/v1/clan/tribe/donation/history", call -> HomeRoutes.page(clanOf(state(call.store), userId(call.store.caller(call))).history,
                call.queryInt("pageNo", 0), call.queryInt("pageSize", 20)));
        r.get("/clan/api/v1/clan/tribe/currency", call -> Store.number(call.store.caller(call), "tribeCurrency"));

        // tasks (type 0 the tribe's, 1 the caller's own; type=1 on a list asks for new tasks)
        r.get("/clan/api/v1/clan/tasks", call -> taskList(call, 0));
        r.get("/clan/api/v1/clan/personal/tasks", call -> taskList(call, 1));
        r.put("/clan/api/v1/clan/tasks/accept", call -> {
            State state = state(call.store);
            long userId = userId(call.store.caller(call));
            Clan clan = clanOf(state, userId);
            int type = call.queryInt("type", 0);
            if (type == 0) leader(clan, userId);
            List<JsonObject> tasks = tasks(state, clan, userId, type);
            JsonObject task = task(tasks, Long.parseLong(call.query("id")));
            if (tasks.stream().filter(t -> t.get("status").getAsInt() == 1).count() >= MAX_TAKEN_TASKS) {
                throw new Backend.Refusal(7016, "too many tasks taken");
            }
            if (task.get("status").getAsInt() == 0) task.addProperty("status", 1);
            return null;
        });
        r.put("/clan/api/v1/clan/tasks", call -> {
            State state = state(call.store);
            JsonObject account = call.store.caller(call);
            Clan clan = clanOf(state, userId(account));
            JsonObject task = task(tasks(state, clan, userId(account), call.queryInt("type", 0)), Long.parseLong(call.query("id")));
            if (task.get("status").getAsInt() != 2) {
                throw new Backend.Refusal(7012, "the task is not done");
            }
            task.addProperty("status", 3);
            clan.experience += task.get("experienceReward").getAsInt();
            Store.give(account, "tribeCurrency", task.get("currencyReward").getAsInt());
            return null;
        });

        // ranking (type week, month or all)
        r.get("/clan/api/v1/clan/rank", call -> {
            String type = call.query("type");
            Map<String, Object> info = new HashMap<>();
            info.put("pageData", HomeRoutes.page(ranking(state(call.store), type), call.queryInt("pageNo", 0), call.queryInt("pageSize", 20)));
            long now = System.currentTimeMillis();
            info.put("remainTime", "all".equals(type) ? 0 : ("month".equals(type) ? 30 : 7) * DAY - now % (("month".equals(type) ? 30 : 7) * DAY));
            return info;
        });
        r.get("/clan/api/v1/clan/user/rank", call -> {
            Clan clan = clanOf(state(call.store), userId(call.store.caller(call)));
            for (JsonObject rank : ranking(state(call.store), call.query("type"))) {
                if (rank.get("clanId").getAsLong() == clan.clanId) return rank;
            }
            return null;
        });

        // the shop, paid with the buyer's tribe currency
        r.get("/clan/api/v1/clan/decorations/{typeId}", call -> {
            State state = state(call.store);
            JsonObject viewer = viewer(call);
            Set<Long> owned = viewer == null ? new HashSet<>() : state.purchased.getOrDefault(userId(viewer), new HashSet<>());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject good : state.goods) {
                if (good.get("category").getAsString().equals(call.path("typeId"))) {
                    JsonObject item = good.deepCopy();
                    item.addProperty("hasPurchase", owned.contains(good.get("id").getAsLong()) ? 1 : 0);
                    list.add(item);
                }
            }
            return HomeRoutes.page(list, call.queryInt("pageNo", 0), call.queryInt("pageSize", 20));
        });
        r.put("/clan/api/v1/clan/decorations/purchase", call -> {
            JsonObject account = call.store.caller(call);
            State state = state(call.store);
            Clan clan = clanOf(state, userId(account));
            Set<Long> owned = state.purchased.computeIfAbsent(userId(account), id -> new HashSet<>());
            List<JsonObject> buying = new ArrayList<>();
            long price = 0;
            for (String id : queryAll(call, "decorationId")) {
                JsonObject good = null;
                for (JsonObject g : state.goods) {
                    if (g.get("id").getAsString().equals(id)) good = g;
                }
                if (good == null) throw new Backend.Refusal(5002, "no such goods");
                if (owned.contains(good.get("id").getAsLong())) continue;
                if (good.get("quantity").getAsInt() <= 0) throw new Backend.Refusal(5004, "sold out");
                if (good.get("clanLevel").getAsInt() > clan.level()) throw new Backend.Refusal(7008, "the tribe's level is too low");
                buying.add(good);
                price += good.get("price").getAsInt();
            }
            Store.take(account, "tribeCurrency", price, 5006);
            for (JsonObject good : buying) {
                owned.add(good.get("id").getAsLong());
                good.addProperty("quantity", good.get("quantity").getAsInt() - 1);
            }
            return null;
        });
    }

    private static Object answerRequest(Backend.Call call, boolean agree) {
        JsonObject account = call.store.caller(call);
        State state = state(call.store);
        Clan clan = clanOf(state, userId(account));
        leader(clan, userId(account));
        long asker = Long.parseLong(call.query("otherId"));
        if (agree) join(call.store, clan, asker);
        // the request is answered for every leader who got it
        for (long member : clan.members.keySet()) {
            for (JsonObject message : state.messages.getOrDefault(member, new ArrayList<>())) {
                if (message.get("type").getAsInt() == 0 && message.get("userId").getAsLong() == asker
                        && message.get("clanId").getAsLong() == clan.clanId && message.get("status").getAsInt() == 0) {
                    message.addProperty("status", agree ? 1 : 2);
                }
            }
        }
        return null;
    }

    private static Object answerInvitation(Backend.Call call, boolean agree) {
        JsonObject account = call.store.caller(call);
        State state = state(call.store);
        long id = Long.parseLong(call.query("id"));
        for (JsonObject message : state.messages.getOrDefault(userId(account), new ArrayList<>())) {
            if (message.get("id").getAsLong() == id && message.get("type").getAsInt() == 5) {
                if (agree) join(call.store, clan(state, message.get("clanId").getAsLong()), userId(account));
                message.addProperty("status", agree ? 3 : 2);
                return null;
            }
        }
        throw new Backend.Refusal(7006, "no such invitation");
    }

    private static Object taskList(Backend.Call call, int type) {
        JsonObject account = call.store.caller(call);
        State state = state(call.store);
        long userId = userId(account);
        Clan clan = clanOf(state, userId);
        List<JsonObject> tasks = tasks(state, clan, userId, type);
        long now = System.currentTimeMillis();
        long freeAt = type == 0 ? clan.freeRefreshAt : state.personalFreeRefreshAt.getOrDefault(userId, 0L);
        if (call.queryInt("type", 0) == 1) {
            if (type == 0) leader(clan, userId);
            if (now < freeAt) Store.take(account, "diamonds", REFRESH_DIAMONDS, 5006);
            List<JsonObject> fresh = newTasks(state, tasks);
            tasks.clear();
            tasks.addAll(fresh);
            freeAt = now + FREE_REFRESH_MILLIS;
            if (type == 0) clan.freeRefreshAt = freeAt;
            else state.personalFreeRefreshAt.put(userId, freeAt);
        }
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject task : tasks) list.add(task);
        answer.add("tasks", list);
        answer.addProperty("nextFreeFlushTime", Math.max(0, (freeAt - now) / 1000));
        answer.addProperty("currencyType", 1);
        answer.addProperty("currencyCost", now < freeAt ? REFRESH_DIAMONDS : 0);
        answer.addProperty("remainTime", DAY - now % DAY);
        return answer;
    }
}
