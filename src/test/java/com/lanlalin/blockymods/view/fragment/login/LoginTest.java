/*
 * Tests LoginViewModel against a Backend started fresh before each test, with an account created
 * directly in the backend's store. One test remembers the account id and password in SharedUtils,
 * checks that a new view model fills the form from them, logs in, and follows the result into
 * AccountCenter and into the More page of a MainActivity built earlier. The other feeds eleven
 * wrong passwords one at a time, waiting for each, and checks that the correct password is then
 * refused with the too-quick tip. setUp logs out and resets the wrong-password counter, so no
 * state carries over between tests.
 */
package com.lanlalin.blockymods.view.fragment.login;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The account screen's log-in tab (its view model): the account and password remembered from the
 * last log-in or registration fill the form, the main screen's Me tab then shows the account, and
 * too many wrong passwords in an hour stop log-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;
    private BaseRxAppCompatActivity host;
    private JsonObject account;
    private String uid;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        host = Players.host();
        // Logging out and zeroing the counter keeps an earlier test's session and wrong tries from
        // changing this test's outcome.
        AccountCenter.logout();
        SharedUtils.putInt(host, "password.wrong.times", 0);
        uid = "hero" + System.nanoTime();
        // newAccount creates the account in the backend's store. Setting account and password on
        // its JSON makes uid and secret1 valid log-in details.
        account = backend.store.newAccount("device");
        account.addProperty("account", uid);
        account.addProperty("password", "secret1");
    }

    @Test
    public void theRememberedAccountLogsInAndTheMeTabShowsIt() {
        // another account is signed in and the main screen runs
        Players.signIn(backend);
        // The main screen is built while another account is signed in, so the Me tab later has to
        // change to the new account.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment[] more = new Fragment[1];
        Answer.await(() -> (more[0] = main.getSupportFragmentManager().findFragmentByTag("MoreFragment")) != null);
        // A nickname with a nanoTime suffix is set only after the main screen exists, so seeing it
        // later shows the page refreshed after the log-in.
        account.addProperty("nickName", "Castle" + System.nanoTime());
        // LoginViewModel reads these remembered values when it is constructed, which the account
        // assertion below confirms.
        SharedUtils.putString(host, "save.account.num", uid);
        SharedUtils.putString(host, "save.password", "secret1");
        LoginViewModel login = new LoginViewModel(host);
        assertEquals(uid, login.account.get());

        login.loginCommand.execute();
        // A successful log-in finishes the host activity, so waiting on isFinishing waits for the
        // whole request.
        Answer.await(host::isFinishing);

        // AccountCenter now holds the logged-in account's id and access token as stored in the
        // backend.
        assertEquals(account.get("userId").getAsLong(), (long) AccountCenter.newInstance().userId.get());
        assertEquals(account.get("accessToken").getAsString(), AccountCenter.newInstance().token.get());
        Answer.await(() -> Friends.shows(more[0].getView(), account.get("nickName").getAsString()));
        // what the main screen loads after a log-in is answered without a tip of its own
        AppStart.idleFor(1500);
        // After 1500 ms of idling, the last tip is still the log-in success tip.
        assertEquals(host.getString(R.string.account_login_success), Answer.latestTip());
    }

    @Test
    public void elevenWrongPasswordsInAnHourStopLoggingIn() {
        LoginViewModel login = new LoginViewModel(host);
        // The id and password reach the view model through its change commands, as typing into the
        // form would.
        login.uidChangedCommand.execute(uid);
        login.passwordChangedCommand.execute("wrong12");
        // Each try waits until the stored counter equals its number and loading has ended, so the
        // eleven requests never overlap. For example, the third try finishes when the counter
        // reads 3.
        for (int i = 1; i <= 11; i++) {
            login.loginCommand.execute();
            int tries = i;
            Answer.await(() -> SharedUtils.getInt(host, "password.wrong.times") == tries && !login.loading.get());
        }

        // The correct password is then refused. The tip is checked right after execute with no
        // wait, and the host does not finish.
        login.passwordChangedCommand.execute("secret1");
        login.loginCommand.execute();

        assertEquals(host.getString(R.string.login_too_quick), Answer.latestTip());
        assertFalse(host.isFinishing());
    }
}
