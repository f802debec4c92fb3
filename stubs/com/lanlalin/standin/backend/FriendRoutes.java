// Stand-in for the game's backend: friends, friend requests, group chats, the friend map and share rewards.
package com.lanlalin.standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.ContactNotificationMessage;

/**
 * Friends are mutual; a request waits with the receiver (status 0, then 1 accepted or 2 refused)
 * and its notice goes out through the IM stand-in, as do acceptances and deletions. A user is
 * online (status 10) while connected to the IM stand-in, else offline (30). Refusals: 3001 already
 * friends, 3002 friend limit (MAX_FRIENDS), 3003 not a friend, 3004 no such user. A friend's remark
 * (alias) reads "" while none is set. Group chats cost
 * GROUP_PRICE diamonds to create (5006 when the caller has too few), hold at most GROUP_LIMIT
 * members (8100), and only their owner renames, edits the notice or removes members. The map keeps
 * each user's last reported location. A share reward is given once per account and type (6002 the
 * second time): the golds of the share-reward config entries.
 */
final class FriendRoutes implements Backend.Area {
    static final int MAX_FRIENDS = 100;
    static final int GROUP_PRICE = 20;
    static final int GROUP_LIMIT = 50;

    /** What this area keeps in the store. */
    static final class State {
        final Map<Long, Set<Long>> friends = new HashMap<>();
        final Map<Long, Map<Long, String>> aliases = new HashMap<>();
        /** Receiver -> sender -> request (FriendRequests' fields), oldest first. */
        final Map<Long, LinkedHashMap<Long, JsonObject>> requests = new HashMap<>();
        final Map<Long, JsonObject> groups = new LinkedHashMap<>();
        final Map<Long, double[]> locations = new LinkedHashMap<>();
        final Set<String> shareRewards = new LinkedHashSet<>();
        long nextGroupId = 50001;
        int recommendOffset;
    }

    static State state(Store store) {
        return store.area("friends", State::new);
    }

    static Set<Long> friendsOf(State state, long userId) {
        return state.friends.computeIfAbsent(userId, id -> new LinkedHashSet<>());
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static JsonObject account(Store store, long userId) {
        JsonObject account = store.account(userId);
        if (account == null) {
            throw new Backend.Refusal(3004, "no such user");
        }
        return account;
    }

    private static int status(long userId) {
        return IMServer.isOnline(String.valueOf(userId)) ? 10 : 30;
    }

    /** The user as the Friend entity reads it, seen by viewer. */
    private static JsonObject friend(Store store, long viewer, JsonObject account) {
        long userId = account.get("userId").getAsLong();
        State state = state(store);
        JsonObject friend = new JsonObject();
        for (String field : new String[]{"userId", "nickName", "picUrl", "sex", "vip", "details", "language", "country", "age", "clanId", "clanName", "role"}) {
            if (account.has(field)) friend.add(field, account.get(field));
        }
        if (!friend.has("picUrl") || friend.get("picUrl").isJsonNull()) friend.addProperty("picUrl", "");
        friend.addProperty("alias", state.aliases.getOrDefault(viewer, new HashMap<>()).getOrDefault(userId, ""));
        friend.addProperty("friend", friendsOf(state, viewer).contains(userId));
        friend.addProperty("status", status(userId));
        return friend;
    }

    private static void notice(long from, long to, String operation, String message, String pushData) {
        IMServer.publish(String.valueOf(from), Conversation.ConversationType.PRIVATE, String.valueOf(to),
                ContactNotificationMessage.obtain(operation, String.valueOf(from), String.valueOf(to), message), message, pushData);
    }

    private static JsonObject group(State state, long groupId) {
        JsonObject group = state.groups.get(groupId);
        if (group == null) {
            throw new Backend.Refusal(8101, "no such group");
        }
        return group;
    }

    private static JsonArray members(JsonObject group) {
        return group.getAsJsonArray("groupMembers");
    }

    private static boolean isMember(JsonObject group, long userId) {
        for (JsonElement m : members(group)) {
            if (m.getAsJsonObject().get("userId").getAsLong() == userId) return true;
        }
        return false;
    }

    private static void addMembers(Store store, JsonObject group, Iterable<JsonElement> ids) {
        for (JsonElement id : ids) {
            long userId = id.getAsLong();
            JsonObject account = account(store, userId);
            if (isMember(group, userId)) continue;
            if (members(group).size() >= GROUP_LIMIT) {
                throw new Backend.Refusal(8100, "group is full");
            }
            JsonObject member = new JsonObject();
            member.addProperty("userId", userId);
            member.addProperty("userName", string(account, "nickName"));
            member.addProperty("pic", string(account, "picUrl"));
            members(group).add(member);
            IMServer.joinGroup(group.get("groupId").getAsString(), String.valueOf(userId));
        }
    }

    private static void removeMember(JsonObject group, long userId) {
        JsonArray members = members(group);
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getAsJsonObject().get("userId").getAsLong() == userId) {
                members.remove(i);
                break;
            }
        }
        IMServer.quitGroup(group.get("groupId").getAsString(), String.valueOf(userId));
    }

    private static void ownerOnly(JsonObject group, long caller) {
        if (!String.valueOf(caller).equals(group.get("ownerId").getAsString())) {
            throw new Backend.Refusal(8102, "only the group owner may do this");
        }
    }

    private static List<JsonObject> groupsOf(State state, long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject group : state.groups.values()) {
            if (isMember(group, userId)) list.add(group);
        }
        return list;
    }

    @Override
    public void routes(Backend.Routes r) {
        // friends
        r.get("/friend/api/v1/friends", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            List<JsonObject> list = new ArrayList<>();
            for (long id : friendsOf(state(call.store), caller)) {
                list.add(friend(call.store, caller, account(call.store, id)));
            }
            return HomeRoutes.page(list, call.queryInt("pageNo", 0), call.queryInt("pageSize", 20));
        });
        r.get("/friend/api/v1/friends/info/{nickName}", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            String name = call.path("nickName").toLowerCase();
            boolean fuzzy = "true".equals(call.query("fuzzyQuery"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject account : call.store.accounts.values()) {
                String nick = string(account, "nickName");
                if (nick != null && (fuzzy ? nick.toLowerCase().contains(name) : nick.equalsIgnoreCase(name))) {
                    list.add(friend(call.store, caller, account));
                }
            }
            return HomeRoutes.page(list, call.queryInt("pageNo", 0), call.queryInt("pageSize", 20));
        });
        r.get("/friend/api/v1/friends/info/id/{id}", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            return friend(call.store, caller, account(call.store, Long.parseLong(call.path("id"))));
        });
        r.get("/friend/api/v2/friends/{friendId}", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            return friend(call.store, caller, account(call.store, Long.parseLong(call.path("friendId"))));
        });
        r.get("/friend/api/v1/friends/status", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            Set<Long> friends = friendsOf(state(call.store), caller);
            JsonObject status = new JsonObject();
            status.addProperty("curFriendCount", friends.size());
            status.addProperty("maxFriendCount", MAX_FRIENDS);
            status.addProperty("currentTime", System.currentTimeMillis());
            JsonArray list = new JsonArray();
            for (long id : friends) {
                JsonObject bean = new JsonObject();
                bean.addProperty("userId", id);
                bean.addProperty("status", status(id));
                list.add(bean);
            }
            status.add("status", list);
            return status;
        });
        r.get("/friend/api/v1/friends/recommendation", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            State state = state(call.store);
            List<JsonObject> strangers = new ArrayList<>();
            for (JsonObject account : call.store.accounts.values()) {
                long id = account.get("userId").getAsLong();
                if (id != caller && !friendsOf(state, caller).contains(id) && string(account, "nickName") != null) {
                    JsonObject entity = new JsonObject();
                    entity.addProperty("userId", id);
                    entity.addProperty("nickName", string(account, "nickName"));
                    entity.addProperty("headPic", string(account, "picUrl"));
                    entity.add("sex", account.get("sex"));
                    entity.add("gameId", new JsonArray());
                    strangers.add(entity);
                }
            }
            // Each call ("change") shows the next six.
            List<JsonObject> shown = new ArrayList<>();
            for (int i = 0; i < Math.min(6, strangers.size()); i++) {
                shown.add(strangers.get((state.recommendOffset + i) % strangers.size()));
            }
            state.recommendOffset += shown.size();
            return shown;
        });
        r.post("/friend/api/v1/friends", call -> {
            JsonObject from = call.store.caller(call);
            long caller = from.get("userId").getAsLong();
            long friendId = call.body().get("friendId").getAsLong();
            account(call.store, friendId);
            State state = state(call.store);
            if (friendId == caller) {
                throw new Backend.Refusal(3004, "cannot add yourself");
            }
            if (friendsOf(state, caller).contains(friendId)) {
                throw new Backend.Refusal(3001, "already friends");
            }
            if (friendsOf(state, caller).size() >= MAX_FRIENDS) {
                throw new Backend.Refusal(3002, "friend limit reached");
            }
            JsonObject request = new JsonObject();
            for (String field : new String[]{"userId", "nickName", "picUrl", "sex", "vip", "age", "country", "language"}) {
                if (from.has(field)) request.add(field, from.get(field));
            }
            request.add("msg", call.body().get("msg"));
            request.addProperty("status", 0);
            LinkedHashMap<Long, JsonObject> inbox = state.requests.computeIfAbsent(friendId, id -> new LinkedHashMap<>());
            inbox.remove(caller);
            inbox.put(caller, request);
            notice(caller, friendId, "Request", request.toString(), "requestFriend");
            return null;
        });
        r.get("/friend/api/v1/friends/requests", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            List<JsonObject> list = new ArrayList<>(state(call.store).requests.getOrDefault(caller, new LinkedHashMap<>()).values());
            java.util.Collections.reverse(list);
            return HomeRoutes.page(list, call.queryInt("pageNo", 0), call.queryInt("pageSize", 20));
        });
        r.put("/friend/api/v1/friends/{friendId}/agreement", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            long friendId = Long.parseLong(call.path("friendId"));
            State state = state(call.store);
            JsonObject request = state.requests.getOrDefault(caller, new LinkedHashMap<>()).get(friendId);
            if (request == null) {
                throw new Backend.Refusal(3004, "no request from this user");
            }
            if (friendsOf(state, caller).size() >= MAX_FRIENDS || friendsOf(state, friendId).size() >= MAX_FRIENDS) {
                throw new Backend.Refusal(3002, "friend limit reached");
            }
            request.addProperty("status", 1);
            friendsOf(state, caller).add(friendId);
            friendsOf(state, friendId).add(caller);
            notice(caller, friendId, "AcceptResponse", String.valueOf(caller), null);
            return null;
        });
        r.put("/friend/api/v1/friends/{friendId}/rejection", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            JsonObject request = state(call.store).requests.getOrDefault(caller, new LinkedHashMap<>()).get(Long.parseLong(call.path("friendId")));
            if (request == null) {
                throw new Backend.Refusal(3004, "no request from this user");
            }
            request.addProperty("status", 2);
            return null;
        });
        r.post("/friend/api/v1/friends/{friendId}/alias", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            long friendId = Long.parseLong(call.path("friendId"));
            State state = state(call.store);
            if (!friendsOf(state, caller).contains(friendId)) {
                throw new Backend.Refusal(3003, "not a friend");
            }
            state.aliases.computeIfAbsent(caller, id -> new HashMap<>()).put(friendId, call.query("alias"));
            return null;
        });
        r.delete("/friend/api/v1/friends/{friendId}/alias", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            long friendId = Long.parseLong(call.path("friendId"));
            State state = state(call.store);
            if (!friendsOf(state, caller).contains(friendId)) {
                throw new Backend.Refusal(3003, "not a friend");
            }
            state.aliases.getOrDefault(caller, new HashMap<>()).remove(friendId);
            return null;
        });
        r.delete("/friend/api/v1/friends", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            long friendId = Long.parseLong(call.query("friendId"));
            State state = state(call.store);
            if (!friendsOf(state, caller).remove(friendId)) {
                throw new Backend.Refusal(3003, "not a friend");
            }
            friendsOf(state, friendId).remove(caller);
            notice(caller, friendId, "Delete", String.valueOf(caller), null);
            return null;
        });
        r.get("/user/api/v1/data/frequently/game/{userId}", call -> {
            call.store.caller(call);
            Map<Long, List<String>> lately = call.store.area("latelyPlayed", HashMap::new);
            List<String> names = new ArrayList<>();
            for (String id : lately.getOrDefault(Long.parseLong(call.path("userId")), new ArrayList<>())) {
                JsonObject game = HomeRoutes.games(call.store).get(id);
                if (game != null) names.add(game.get("gameName").getAsString());
            }
            return names;
        });

        // the friend map
        r.post("/geoinfo/api/v1/userGeoInfo", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            state(call.store).locations.put(caller, new double[]{Double.parseDouble(call.query("latitude")), Double.parseDouble(call.query("longitude"))});
            return null;
        });
        r.get("/geoinfo/api/v1/userGeoInfo", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Long, double[]> e : state(call.store).locations.entrySet()) {
                if (e.getKey() == caller) continue;
                JsonObject info = new JsonObject();
                info.addProperty("userId", e.getKey());
                info.addProperty("latitude", e.getValue()[0]);
                info.addProperty("longitude", e.getValue()[1]);
                info.addProperty("pic", string(account(call.store, e.getKey()), "picUrl"));
                list.add(info);
            }
            return list;
        });

        // group chats
        r.get("/msg/api/v1/group/chat/price", call -> {
            call.store.caller(call);
            JsonObject price = new JsonObject();
            price.addProperty("price", GROUP_PRICE);
            price.addProperty("currency", 1);
            return price;
        });
        r.post("/msg/api/v1/msg/group/chat", call -> {
            JsonObject owner = call.store.caller(call);
            long caller = owner.get("userId").getAsLong();
            JsonObject param = call.body();
            if (owner.get("diamonds").getAsLong() < GROUP_PRICE) {
                throw new Backend.Refusal(5006, "not enough diamonds");
            }
            State state = state(call.store);
            JsonObject group = new JsonObject();
            long groupId = state.nextGroupId++;
            group.addProperty("groupId", groupId);
            group.addProperty("ownerId", String.valueOf(caller));
            group.addProperty("officialGroup", 0);
            group.add("groupMembers", new JsonArray());
            JsonArray ids = new JsonArray();
            ids.add(caller);
            ids.addAll(param.getAsJsonArray("memberIds"));
            addMembers(call.store, group, ids);
            StringBuilder name = new StringBuilder();
            for (int i = 0; i < Math.min(3, members(group).size()); i++) {
                name.append(i == 0 ? "" : ", ").append(string(members(group).get(i).getAsJsonObject(), "userName"));
            }
            group.addProperty("groupName", name.toString());
            owner.addProperty("diamonds", owner.get("diamonds").getAsLong() - GROUP_PRICE);
            state.groups.put(groupId, group);
            return group;
        });
        r.get("/msg/api/v1/msg/group/chat/list", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            return HomeRoutes.page(groupsOf(state(call.store), caller), call.queryInt("pageNo", 0), call.queryInt("pageSize", 20));
        });
        r.get("/msg/api/v1/msg/group/chat/info", call -> {
            call.store.caller(call);
            return group(state(call.store), Long.parseLong(call.query("groupId")));
        });
        r.put("/msg/api/v1/msg/group/chat/modify", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            JsonObject param = call.body();
            JsonObject group = group(state(call.store), param.get("groupId").getAsLong());
            ownerOnly(group, caller);
            for (String field : new String[]{"groupName", "groupPic", "groupNotice"}) {
                if (param.has(field) && !param.get(field).isJsonNull()) group.add(field, param.get(field));
            }
            if (param.has("groupNotice") && !param.get("groupNotice").isJsonNull()) {
                group.addProperty("releaseTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            }
            return group;
        });
        r.post("/msg/api/v1/msg/group/chat/add", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            JsonObject param = call.body();
            JsonObject group = group(state(call.store), param.get("groupId").getAsLong());
            if (!isMember(group, caller)) {
                throw new Backend.Refusal(8103, "not in this group");
            }
            addMembers(call.store, group, param.getAsJsonArray("memberIds"));
            return group;
        });
        r.post("/msg/api/v1/msg/group/chat/mail/add", call -> {
            JsonArray caller = new JsonArray();
            caller.add(call.store.caller(call).get("userId"));
            JsonObject group = group(state(call.store), Long.parseLong(call.query("groupId")));
            addMembers(call.store, group, caller);
            return group;
        });
        r.put("/msg/api/v1/msg/group/chat/kickOut", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            JsonObject param = call.body();
            JsonObject group = group(state(call.store), param.get("groupId").getAsLong());
            ownerOnly(group, caller);
            for (JsonElement id : param.getAsJsonArray("memberIds")) {
                if (id.getAsLong() != caller) removeMember(group, id.getAsLong());
            }
            return group;
        });
        r.put("/msg/api/v1/msg/group/chat/quit", call -> {
            long caller = call.store.caller(call).get("userId").getAsLong();
            State state = state(call.store);
            JsonObject group = group(state, Long.parseLong(call.query("groupId")));
            removeMember(group, caller);
            if (members(group).size() == 0) {
                state.groups.remove(group.get("groupId").getAsLong());
            } else if (String.valueOf(caller).equals(group.get("ownerId").getAsString())) {
                group.add("ownerId", new com.google.gson.JsonPrimitive(members(group).get(0).getAsJsonObject().get("userId").getAsString()));
            }
            return HomeRoutes.page(groupsOf(state, caller), 0, 20);
        });

        // share rewards
        r.post("/user/api/v1/users/sharing/reward", call -> {
            JsonObject account = call.store.caller(call);
            if (!state(call.store).shareRewards.add(account.get("userId").getAsString() + "/" + call.query("type"))) {
                throw new Backend.Refusal(6002, "reward already received");
            }
            long golds = 0;
            for (JsonElement reward : StartRoutes.files(call.store).get("blockymods-share-reward").getAsJsonArray()) {
                golds += reward.getAsJsonObject().get("count").getAsLong();
            }
            Store.give(account, "golds", golds);
            return null;
        });
    }
}
