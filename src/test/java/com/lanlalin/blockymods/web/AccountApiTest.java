package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.standin.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    @BeforeClass
    public static void startBackend() throws IOException {
        Backend.start();
    }

    @Test
    public void anAccountRegisteredThroughAccountApiLogsIn() {
        Context context = RuntimeEnvironment.getApplication();
        LoginRegisterAccountForm form = new LoginRegisterAccountForm();
        // The nanoTime suffix gives each run its own uid, so registering does not meet an account
        // made by an earlier run.
        form.setUid("player" + System.nanoTime());
        form.setPassword("secret1");
        User registered = AccountApiTest.<User>answer(a -> AccountApi.register(context, form, a)).data;

        // The same form is reused, so the log-in carries exactly the uid and password just
        // registered.
        User user = AccountApiTest.<User>answer(a -> AccountApi.accountLogin(context, form, a)).data;

        assertEquals(registered.getUserId(), user.getUserId());
        assertNotNull(user.getAccessToken());
        // the log-in answer is stored at once, so the next request goes out as this user
        assertEquals(user.getUserId(), (long) AccountCenter.newInstance().userId.get());
        assertEquals(user.getAccessToken(), AccountCenter.newInstance().token.get());
    }

    /**
     * Passes a new Answer to the request, then runs the main looper until any of its three
     * callbacks fires, and returns it. After onError or onServerError, data stays null and the
     * caller's .data read yields null.
     */
    static <T> Answer<T> answer(java.util.function.Consumer<Answer<T>> request) {
        Answer<T> answer = new Answer<>();
        request.accept(answer);
        return answer.await();
    }
}
