package com.lanlalin.blockymods.view.fragment.tribeno;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.entity.RequestJoinTribe;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeClanRequest;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.standin.backend.Backend;

import java.util.Arrays;

/**
 * Test helper for the tribe part: a signed-in chief whose tribe is made through the app's create
 * request, and members who joined it through the app's join request and the chief's agreement.
 */
public final class Tribes {
    private Tribes() {
    }

    /** A new account with diamonds enough for a tribe, signed in. */
    public static JsonObject player(Backend backend, String nickName) {
        JsonObject account = Friends.account(backend, nickName);
        account.addProperty("diamonds", 100L);
        account.addProperty("golds", 20000L);
        Friends.signIn(account);
        TribeCenter.newInstance().logout();
        return account;
    }

    /** A tribe of chief (signed in afterwards), created paying diamonds; its id. */
    public static long create(Context host, JsonObject chief, String name) {
        Friends.signIn(chief);
        Answer<TribeClanRequest> answer = new Answer<>();
        TribeRequests.getClanRequests(host, new TribeClanRequest("We build", "", name, Arrays.asList("pvp", "build"), 1), answer);
        long clanId = answer.await().data.getClanId();
        TribeCenter.newInstance().tribeClanId.set(clanId);
        TribeCenter.newInstance().tribeRole.set(20);
        return clanId;
    }

    /** member asks to join, the chief agrees; the chief is signed in afterwards. */
    public static void join(Context host, JsonObject chief, JsonObject member, long clanId) {
        Friends.signIn(member);
        Answer<Object> asked = new Answer<>();
        TribeRequests.joinTribe(host, new RequestJoinTribe(clanId, "hi"), asked);
        asked.await();
        Friends.signIn(chief);
        Answer<Object> agreed = new Answer<>();
        TribeRequests.getTribeStatus(host, Friends.id(member), agreed);
        agreed.await();
    }
}
