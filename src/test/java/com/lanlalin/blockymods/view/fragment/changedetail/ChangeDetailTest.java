/*
 * Builds MainActivity and waits for its "MoreFragment", then saves an About me text through
 * ChangeDetailViewModel on a separate host activity. It checks the account record, the success
 * tip, and that the Me tab shows the text formatted with more_fragment_details.
 */
package com.lanlalin.blockymods.view.fragment.changedetail;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The profile's "About me" screen (its view model, as the title bar's Done button drives it): the
 * saved text is kept on the profile and shows on the main screen's Me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeDetailTest {

    @Test
    public void theSavedAboutMeShowsOnTheMeTab() throws Exception {
        JsonObject account = Players.signIn(Backend.start());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array, so the lambda below can store the fragment it finds.
        Fragment[] more = new Fragment[1];
        Answer.await(() -> (more[0] = main.getSupportFragmentManager().findFragmentByTag("MoreFragment")) != null);

        BaseRxAppCompatActivity screen = Players.host();
        ChangeDetailViewModel about = new ChangeDetailViewModel(screen);
        about.detailsCommand.execute("I build castles");
        // Called directly, the way the title bar's Done button would call it.
        about.submitDetails();
        Answer.await(screen::isFinishing);

        assertEquals("I build castles", account.get("details").getAsString());
        assertEquals(screen.getString(R.string.modify_success), Answer.latestTip());
        // The Me tab updates after the save, so the test waits for the formatted text instead of
        // checking it at once.
        Answer.await(() -> Friends.shows(more[0].getView(), screen.getString(R.string.more_fragment_details, "I build castles")));
    }
}
