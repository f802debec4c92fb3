/*
 * Drives ChangePasswordViewModel directly through its field commands and submit methods, then
 * checks the result on the account object that Players.signIn returns by reading its password
 * property. Each test signs in on a new backend and sets the shared hasPassword flag to false, so
 * the first submit takes the set-a-first-password path. Success is judged by the host finishing.
 * Refusals are judged by the latest tip and by the host staying open. A recursive search by hint
 * checks which fields the real fragment layout shows.
 */
package com.lanlalin.blockymods.view.fragment.changepassword;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The change password screen (its view model, as the title bar's Done button drives it): a first
 * password is set, then changed only with the right old password.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private Backend backend;
    private JsonObject account;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        account = Players.signIn(backend);
        // AccountCenter.newInstance() hands back shared state here: the flag set false now is read
        // back as true after the set succeeds.
        AccountCenter.newInstance().hasPassword.set(false);
    }

    @Test
    public void aFirstPasswordIsSetThenChangedWithTheOldOne() {
        BaseRxAppCompatActivity screen = Players.host();
        ChangePasswordViewModel set = new ChangePasswordViewModel(screen);
        set.setPasswordCommand.execute("secret1");
        set.setConfirmPasswordCommand.execute("secret1");
        set.submitSetPassword();
        // The host finishing is the signal that the set went through; only then is the stored
        // password read.
        Answer.await(screen::isFinishing);
        assertEquals("secret1", account.get("password").getAsString());
        assertTrue(AccountCenter.newInstance().hasPassword.get());

        // A fresh host is used because the first one is already finishing.
        BaseRxAppCompatActivity again = Players.host();
        ChangePasswordViewModel change = new ChangePasswordViewModel(again);
        // secret9 is not the current password, so the change is refused with the wrong-password
        // tip and this host stays open.
        change.oldPasswordCommand.execute("secret9");
        change.newPasswordCommand.execute("secret2");
        change.confirmPasswordCommand.execute("secret2");
        change.submitChangePassword();
        Answer.await(() -> again.getString(R.string.change_password_wrong).equals(Answer.latestTip()));
        assertFalse(again.isFinishing());

        // Only the old password is entered again; the new and confirm values typed earlier stay on
        // the same view model.
        change.oldPasswordCommand.execute("secret1");
        change.submitChangePassword();
        Answer.await(again::isFinishing);
        assertEquals("secret2", account.get("password").getAsString());
    }

    @Test
    public void aShortOrUnconfirmedPasswordIsNotSent() {
        BaseRxAppCompatActivity screen = Players.host();
        ChangePasswordViewModel set = new ChangePasswordViewModel(screen);
        // abc12 has five characters. The tip is asserted straight after submit, with no await.
        set.setPasswordCommand.execute("abc12");
        set.setConfirmPasswordCommand.execute("abc12");
        set.submitSetPassword();
        assertEquals(screen.getString(R.string.account_password_less_6), Answer.latestTip());

        // Both values now have six characters but differ in their last one, which gives the
        // mismatch tip.
        set.setPasswordCommand.execute("abc123");
        set.setConfirmPasswordCommand.execute("abc124");
        set.submitSetPassword();
        assertEquals(screen.getString(R.string.account_password_not_compare), Answer.latestTip());

        // Neither refused submit reached the account, which never gained a password property.
        assertFalse(account.has("password"));
    }

    @Test
    public void theSetScreenShowsOnlyTheFieldsOfANewPassword() {
        BaseRxAppCompatActivity host = Players.host();
        TemplateUtils.startTemplate(host, ChangePasswordFragment.class, "");
        View screen = Friends.openStarted(host);
        // isShown is true only when the field and all its ancestors are visible, so this checks
        // the layout and not just that the view exists; a missing field makes hinted return null
        // and the test error.
        assertTrue(hinted(screen, host.getString(R.string.account_hint_password)).isShown());
        assertFalse(hinted(screen, host.getString(R.string.account_hint_old_password)).isShown());
    }

    /** The field under view whose hint is hint, or null. */
    private static EditText hinted(View view, String hint) {
        // Depth-first search. A matching EditText returns itself, and contentEquals compares the
        // String with the CharSequence hint.
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        // The instanceof check is part of the loop condition, so a leaf view skips the loop and
        // gets null. Children are searched in order and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = hinted(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }
}
