/*
 * Signs in on a fresh backend, builds MainActivity and switches to the tab behind rb_5. The test
 * then finds the view showing the player's nickname and climbs to its clickable parent. It waits
 * until that view is in the window and clicks it, then waits for FriendInfoActivity to start.
 */
package com.lanlalin.blockymods.view.fragment.more;

import android.view.View;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.friends.FriendInfoActivity;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The More page's profile entry (the player's head and name) opens their own info. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    @Test
    public void theProfileEntryOpensThePlayersOwnInfo() throws IOException {
        JsonObject account = Players.signIn(Backend.start());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_5).performClick();
        View[] entry = new View[1];
        // Polls for up to 10000 ms until some view shows the signed-in nickname, since the page
        // fills in after the account loads.
        AppStart.await(() -> (entry[0] = AppStart.text(main.getWindow().getDecorView(), account.get("nickName").getAsString())) != null, 10000);
        while (!entry[0].hasOnClickListeners()) entry[0] = (View) entry[0].getParent();
        // The entry is clicked only once AppStart.inWindow reports it in the window.
        AppStart.await(() -> AppStart.inWindow(entry[0]), 10000);
        entry[0].performClick();
        AppStart.awaitStarted(FriendInfoActivity.class);
    }
}
