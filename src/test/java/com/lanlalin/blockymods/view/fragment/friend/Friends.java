package com.lanlalin.blockymods.view.fragment.friend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendRequestAdd;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.standin.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.IMServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the friends part: accounts on the backend stand-in, signing in as one of them,
 * making two of them friends through the app's requests, and answering the input dialog.
 */
public final class Friends {
    private Friends() {
    }

    /** A new account with a nickname (not signed in). */
    public static JsonObject account(Backend backend, String nickName) {
        JsonObject account = backend.store.newAccount("device-" + System.nanoTime());
        account.addProperty("nickName", nickName);
        return account;
    }

    public static long id(JsonObject account) {
        return account.get("userId").getAsLong();
    }

    /** Makes the account the app's signed-in account. */
    public static void signIn(JsonObject account) {
        AccountCenter.newInstance().userId.set(id(account));
        AccountCenter.newInstance().token.set(account.get("accessToken").getAsString());
        AccountCenter.newInstance().nickName.set(account.get("nickName").getAsString());
        AccountCenter.newInstance().login.set(true);
    }

    /** a asks b, b accepts; a is signed in afterwards. */
    public static void befriend(Context host, JsonObject a, JsonObject b) {
        signIn(a);
        FriendRequestAdd add = new FriendRequestAdd();
        add.setFriendId(id(b));
        add.setMsg("hi");
        Answer<Object> asked = new Answer<>();
        FriendWebApi.addFriend(host, add, asked);
        asked.await();
        signIn(b);
        Answer<Object> accepted = new Answer<>();
        FriendWebApi.acceptFriendRequest(host, id(a), accepted);
        accepted.await();
        signIn(a);
    }

    /** Types the text into the shown input dialog (EditTextDialog) and confirms. */
    public static void confirmInput(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_msg)).setText(text);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /** Connects the account to chat (the IM stand-in) on the test device (it has a ringtone). */
    public static void connect(Context host, JsonObject account) {
        AppStart.device();
        RongChatUtils.connect(host, IMServer.getToken(String.valueOf(id(account)), account.get("nickName").getAsString(), null));
    }

    /** Whether a TextView under view shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The first view of the type under view, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen the host started last (a TemplateActivity from TemplateUtils.startTemplate), opened. */
    public static View openStarted(Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        return screen.findViewById(android.R.id.content);
    }

    /** A fresh friend cache for this test's application. */
    public static void freshCache() throws Exception {
        java.lang.reflect.Field instance = FriendDbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
