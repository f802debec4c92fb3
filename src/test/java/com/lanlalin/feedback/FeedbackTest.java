/*
 * Checks the feedback flow end to end on the main screen. A stored conversation is seeded in the
 * shared preferences before the main activity starts, and the test waits for the main screen's
 * feedback dot to show and for the manager's unread count to be one. Opening the row of user 32
 * through its profile command must start the feedback page showing that conversation. A pause and
 * resume of the main screen then hides the dot again.
 */
package com.lanlalin.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.lanlalin.blockymods.databinding.MainActivityBinding;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.fragment.friend.FriendItemViewModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback: a reply from the support team shows as a dot on the main screen; the feedback
 * account's row (user 32) opens the feedback page with the conversation, and the dot goes once
 * it has been read.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Reaches the dot view held in the main binding's private feedbackDot field by reflection. The
     * binding is looked up from the first CoordinatorLayout found under the content view.
     */
    private static View feedbackDot(MainActivity main) throws ReflectiveOperationException {
        MainActivityBinding binding = DataBindingUtil.getBinding(Friends.find(main.findViewById(android.R.id.content),
                android.support.design.widget.CoordinatorLayout.class));
        java.lang.reflect.Field dot = MainActivityBinding.class.getDeclaredField("feedbackDot");
        dot.setAccessible(true);
        return (View) dot.get(binding);
    }

    @Test
    public void aReplyDotsTheMainScreenUntilTheFeedbackPageIsOpened() throws IOException, ReflectiveOperationException {
        // Signs in a player against the backend started here, so the main screen has an account to
        // load for.
        Players.signIn(Backend.start());
        Context app = RuntimeEnvironment.getApplication();
        // what the feedback replacement keeps on the device: the user's message and the team's reply
        app.getSharedPreferences("alibaba.feedback", Context.MODE_PRIVATE).edit()
                .putString("messages", "> player: the game lags\n< support: fixed, thanks").commit();

        // setup() drives the activity through create, start and resume, so its first check of the
        // stored messages has run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View dot = feedbackDot(controller.get());
        // Polls, because the dot may be set after setup() returns.
        Answer.await(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(Integer.valueOf(1), FeedbackManager.getInstance().unreadCount.get());

        Friend support = new Friend();
        support.setUserId(32L);
        // Runs the same command a tap on the row runs; for this user id it must start the feedback
        // page.
        new FriendItemViewModel(controller.get(), support).profileCommand.execute();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the started activity from the very intent the command sent, so any extras it set
        // reach the page.
        Activity feedback = Robolectric.buildActivity(com.alibaba.sdk.android.feedback.impl.FeedbackActivity.class, page).setup().get();
        assertTrue(Friends.shows(feedback.findViewById(android.R.id.content), "> player: the game lags\n< support: fixed, thanks"));

        // Going back to the main screen re-checks the messages; the conversation has now been
        // read.
        controller.pause().resume();
        // The dot is expected to become INVISIBLE, which is not the same as GONE.
        Answer.await(() -> dot.getVisibility() == View.INVISIBLE);
    }
}
