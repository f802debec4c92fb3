/*
 * Drives AccountActivity's register flow end to end against a Backend started in the test, finding
 * fields and buttons by their visible text or hint through a recursive view search. Each step
 * waits with Answer.await until the next tab's views appear. The result is read back from the
 * backend's account store and from the latest tip.
 */
package com.lanlalin.blockymods.view.activity.account;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The account screen as the "more" tab opens it for registering (ActivityNavigator's
 * "goto.register"): the register tab, then the details tab, typed and tapped like a player.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /** The first view under root whose text or hint is the string. */
    private static TextView find(View root, int string) {
        String text = root.getContext().getString(string);
        // Depth-first: a TextView is checked before its children, and the first match in child
        // order wins. A field with no text matches on its hint, and the hint is null-checked first
        // because contentEquals throws on null.
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || ((TextView) root).getHint() != null && text.contentEquals(((TextView) root).getHint()))) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), string);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPlayerRegistersAndFillsInTheDetails() throws Exception {
        Backend backend = Backend.start();
        AccountCenter.logout();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)
                .putExtra("more.login.type", "goto.register");
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        View root = screen.findViewById(R.id.flAccount);
        // The appearance of the confirm-password hint is taken as the sign that the register tab
        // has loaded.
        Answer.await(() -> find(root, R.string.account_hint_confirm_password) != null);

        // A nanoTime suffix gives each run a fresh account id, so registering never meets an id
        // already in the store.
        String uid = "hero" + System.nanoTime();
        ((EditText) find(root, R.string.account_hint_account)).setText(uid);
        ((EditText) find(root, R.string.account_hint_password)).setText("secret1");
        ((EditText) find(root, R.string.account_hint_confirm_password)).setText("secret1");
        find(root, R.string.account_register).performClick();
        Answer.await(() -> find(root, R.string.item_view_nick_name) != null);

        ((EditText) find(root, R.string.item_view_nick_name)).setText("BlockHero");
        find(root, R.string.account_female).performClick();
        find(root, R.string.finish).performClick();
        // The activity finishing is taken as the signal that the details were submitted.
        Answer.await(screen::isFinishing);

        JsonObject account = backend.store.find("account", uid);
        assertEquals("BlockHero", account.get("nickName").getAsString());
        // The female choice tapped above is expected to be stored as sex 2.
        assertEquals(2, account.get("sex").getAsInt());
        assertEquals(screen.getString(R.string.account_register_success), Answer.latestTip());
    }
}
