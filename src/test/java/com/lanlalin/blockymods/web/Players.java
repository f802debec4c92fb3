package com.lanlalin.blockymods.web;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.standin.backend.Backend;

import org.robolectric.Robolectric;

/**
 * Test helper for the game screens: a host activity for requests, a player signed in on the
 * backend stand-in, and a play of a game (entering it through the dispatch, as the app does).
 */
public class Players {

    public static BaseRxAppCompatActivity host() {
        return Robolectric.buildActivity(BaseRxAppCompatActivity.class).setup().get();
    }

    /** A new account on the stand-in, signed in as the app's current account. */
    public static JsonObject signIn(Backend backend) {
        JsonObject account = Friends.account(backend, "player");
        account.addProperty("nickName", "player" + Friends.id(account));
        Friends.signIn(account);
        return account;
    }

    public static Dispatch play(BaseRxAppCompatActivity host, String gameId) {
        Answer<Dispatch> answer = new Answer<>();
        GameWebApi.getDispatch(host, gameId, 0, answer);
        return answer.await().data;
    }
}
