/*
 * Opens the e-mail screen the way account safety does. The address is put into AccountCenter,
 * emailCommand starts an activity, and that intent is built into a TemplateActivity that must show
 * the address. unbind clicks the Button that Friends.find returns. A successful unbind is read
 * from the screen finishing, the account losing its email property and AccountCenter's email
 * becoming an empty string. A refused one is read from the tip and from the screen staying open.
 */
package com.lanlalin.blockymods.view.fragment.email;

import android.app.Activity;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.accountsafe.AccountSafeViewModel;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-mail screen, opened from account safety when an address is bound: it shows the address
 * and unbinds it; an address already unbound elsewhere is refused (115) with its tip.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {

    private static Activity openEmailScreen(String email) {
        // The shown address comes from AccountCenter, so the second test can show an address its
        // account never had.
        AccountCenter.newInstance().email.set(email);
        BaseRxAppCompatActivity safety = Players.host();
        new AccountSafeViewModel(safety).emailCommand.execute();
        // The intent that account safety started is built into the TemplateActivity.
        Activity screen = Robolectric.buildActivity(TemplateActivity.class, shadowOf(safety).getNextStartedActivity()).setup().get();
        Answer.await(() -> Friends.shows(screen.findViewById(android.R.id.content), email));
        return screen;
    }

    private static void unbind(Activity screen) {
        Friends.find(screen.findViewById(android.R.id.content), Button.class).performClick();
    }

    @Test
    public void theBoundAddressIsShownAndUnbound() throws IOException {
        JsonObject account = Players.signIn(Backend.start());
        // The account object and AccountCenter hold the same address before the unbind.
        account.addProperty("email", "hero@mail.example");
        Activity screen = openEmailScreen("hero@mail.example");
        unbind(screen);
        Answer.await(screen::isFinishing);
        assertFalse(account.has("email"));
        assertEquals("", AccountCenter.newInstance().email.get());
    }

    @Test
    public void anAddressUnboundElsewhereIsRefused() throws IOException {
        Players.signIn(Backend.start());
        // This account never gets an email property, so the unbind is refused with the never-bound
        // tip.
        Activity screen = openEmailScreen("old@mail.example");
        unbind(screen);
        Answer.await(() -> screen.getString(R.string.bind_email_never_bind_email).equals(Answer.latestTip()));
        assertFalse(screen.isFinishing());
    }
}
