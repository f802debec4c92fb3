/*
 * Tests LoginRequestHandler's refusal tips against a local backend. Each test registers a fresh
 * account through AccountApi and then logs in with wrong forms. The logIn helper hands the handler
 * an observable loading flag, waits until the flag is false, and returns the latest tip. The
 * wrong-password counter kept in SharedUtils under "password.wrong.times", with its hour under
 * "password.wrong.times.date", is seeded in one test to show that tries from an earlier hour do
 * not lock the log-in.
 */
package com.lanlalin.blockymods.view.fragment.login;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.standin.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginRequestHandlerTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        // The backend is started once for the class and not kept, since the tests reach it only
        // through AccountApi and the handler.
        Backend.start();
    }

    @Test
    public void refusedLogInsShowTheTipOfTheirCode() {
        Context context = RuntimeEnvironment.getApplication();
        // System.nanoTime makes the account id unique, so registration does not clash with
        // accounts made earlier on the shared backend.
        LoginRegisterAccountForm form = form("player" + System.nanoTime(), "secret1");
        Answer<User> registered = new Answer<>();
        AccountApi.register(context, form, registered);
        registered.await();

        // A known account with the wrong password gets the wrong-password tip, while an id that
        // was never registered gets the account-not-exist tip.
        assertEquals(context.getString(R.string.change_password_wrong), logIn(context, form(form.getUid(), "secret2")));
        assertEquals(context.getString(R.string.account_not_exist), logIn(context, form("nobody" + System.nanoTime(), "secret1")));
    }

    @Test
    public void wrongPasswordsOfAnEarlierHourDoNotLockTheLogIn() {
        Context context = RuntimeEnvironment.getApplication();
        LoginRegisterAccountForm form = form("player" + System.nanoTime(), "secret1");
        Answer<User> registered = new Answer<>();
        AccountApi.register(context, form, registered);
        registered.await();
        // Ten wrong tries are recorded, stamped with an earlier hour than the current one.
        SharedUtils.putInt(context, "password.wrong.times", 10);
        SharedUtils.putString(context, "password.wrong.times.date", "2020-01-01 08");

        // Because the stored hour is not the current one, the next wrong try does not add to the
        // old ten. The second wrong try therefore still gets the wrong-password tip, not a lock.
        logIn(context, form(form.getUid(), "secret2"));
        assertEquals(context.getString(R.string.change_password_wrong), logIn(context, form(form.getUid(), "secret3")));
    }

    private static String logIn(Context context, LoginRegisterAccountForm form) {
        // The flag starts false and is handed to the handler, which drives it during the request.
        ObservableField<Boolean> loading = new ObservableField<>(false);
        new LoginRequestHandler().loginAccount(context, form, loading);
        Answer.await(() -> !loading.get());
        // The tip returned is whichever was shown last, so each call reads the refusal of its own
        // log-in.
        return Answer.latestTip();
    }

    private static LoginRegisterAccountForm form(String uid, String password) {
        LoginRegisterAccountForm form = new LoginRegisterAccountForm();
        form.setUid(uid);
        form.setPassword(password);
        return form;
    }
}
