/*
 * Drives the main screen's sign-in entry through MainModel against a Backend that is started once
 * for the class, then checks the result through Robolectric's latest dialog, the latest tip and
 * the golds on the account record. Before each test, setUp signs a player in, makes a host
 * activity, turns the backend's sign-in activity off and clears recorded toasts, so loadUserSignIn
 * takes the week sign-in path unless a test turns the activity back on. signInDialog starts a load
 * and waits for a showing dialog of the wanted type. tap and signUp press the views inside it.
 */
package com.lanlalin.blockymods.view.dialog.weeksign;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ItemActivitySignUpBinding;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.blockymods.entity.UserSignInResponse;
import com.lanlalin.blockymods.view.activity.main.MainModel;
import com.lanlalin.blockymods.view.dialog.AdsRewardDialog;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.dialog.signup.SignUpDialog;
import com.lanlalin.blockymods.view.dialog.signup.SignUpItemViewModel;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.backend.SignRoutes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Sign-in on the main screen's login (MainModel.loadUserSignIn): with no sign-in activity the week
 * sign-in shows, today's day signs and pays, a later day is not open yet, a signed week shows no
 * dialog again and a second sign that day is refused; a running sign-in activity shows its own dialog, signs once a day.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekSignTest {
    private static Backend backend;
    /**
     * The tests read golds from this object after signing, so they expect it to follow what the
     * backend pays.
     */
    private JsonObject account;
    /**
     * Passed to loadUserSignIn and to the view models, and used to look up the expected tip
     * strings.
     */
    private BaseRxAppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        account = Players.signIn(backend);
        host = Players.host();
        // Off by default, so loadUserSignIn shows the week dialog; the activity test turns it on
        // before it loads.
        SignRoutes.runActivity(backend, false);
        // Without this reset, a tip left over from an earlier test could satisfy a check on
        // Answer.latestTip.
        ShadowToast.reset();
    }

    /**
     * The load answers later, so the wait needs both the type check and isShowing; a dialog of
     * another type that an earlier step left as the latest one does not count.
     */
    private Dialog signInDialog(Class<? extends Dialog> type) {
        new MainModel().loadUserSignIn(host);
        AppStart.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view under root that shows the text (its row). */
    private static void tap(View root, String text) {
        // contentEquals compares a CharSequence, which getText returns. The parent is clicked, so
        // the row around the label takes the tap rather than the label.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            ((View) root.getParent()).performClick();
        } else if (root instanceof ViewGroup) {
            // Every child is searched, even after a match, so each label with that text has its
            // parent clicked, not just the first one found.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tap(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void todaysWeekDaySignsAndPaysItsGolds() {
        Dialog week = signInDialog(WeekSignDialog.class);
        View root = week.getWindow().getDecorView();
        // The day cells fill in after the load, so the checks below wait for the text instead of
        // reading it at once.
        AppStart.await(() -> Friends.shows(root, "Day 1"), 10000);
        // each day shows its golds; the seventh day's diamonds lie within the window
        AppStart.await(() -> Friends.shows(root, "200") && AppStart.inWindow(AppStart.text(root, "10")), 10000);
        // Day 2 is not today for this player, so the tap only gives the "not started" tip and
        // nothing is signed.
        tap(root, "Day 2");
        assertEquals(host.getString(R.string.week_sign_in_not_start), Answer.latestTip());

        // Day 1 is today. Signing it closes the week dialog, pays 100 golds and opens the ads
        // reward dialog.
        tap(root, "Day 1");
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AdsRewardDialog, 10000);
        assertFalse(week.isShowing());
        assertEquals(100, account.get("golds").getAsLong());
        ((AdsRewardDialog) ShadowDialog.getLatestDialog()).closeCommand.execute();
        // Closing the ads dialog is what opens the reward dialog, which shows the same 100 golds.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof CampaignIntegralRewardDialog);
        assertTrue(Friends.shows(reward.getWindow().getDecorView(), "100"));

        new MainModel().loadUserSignIn(host); // signed today: no day waits, no dialog
        // Gives the load a second to show a dialog. assertSame then proves that the reward dialog
        // is still the latest one.
        AppStart.idleFor(1000);
        assertSame(reward, ShadowDialog.getLatestDialog());

        DailySignInfo stale = new DailySignInfo(); // a day cell still showing today open
        stale.setId(2L);
        stale.setStatus(1);
        stale.setType("gold");
        // The cell sends a sign request for day id 2, which the backend refuses, so the balance
        // stays at 100.
        new DailySignItemViewModel(host, stale).clickCommand.execute();
        AppStart.await(() -> host.getString(R.string.week_sign_in_failed).equals(Answer.latestTip()), 10000);
        assertEquals(100, account.get("golds").getAsLong());
    }

    @Test
    public void aSignInActivityShowsItsOwnDialogAndSignsOnceADay() {
        // With the activity on, loadUserSignIn opens SignUpDialog instead of the week dialog.
        SignRoutes.runActivity(backend, true);
        SignUpDialog first = (SignUpDialog) signInDialog(SignUpDialog.class);
        signUp(first);
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof CampaignIntegralRewardDialog, 10000);
        assertTrue(Friends.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "50 Golds"));
        assertEquals(50, account.get("golds").getAsLong());
        assertFalse(first.isShowing());

        new MainModel().loadUserSignInFallback(host); // the activity dialog's own entry
        // Passing first makes the wait skip the dialog from the first round and return only a
        // newly shown SignUpDialog.
        SignUpDialog again = (SignUpDialog) signInDialogShown(SignUpDialog.class, first);
        signUp(again);
        // A second sign on the same day is refused with this tip, and the golds stay at the 50
        // from the first sign.
        AppStart.await(() -> host.getString(R.string.activity_has_sign_in_today).equals(Answer.latestTip()), 10000);
        assertEquals(50, account.get("golds").getAsLong());
    }

    @Test
    public void anActivityDayWithoutRewardsStillShowsItsRow() {
        // A day with an empty rewards list; the row must still bind and show its day label.
        UserSignInResponse days = new Gson().fromJson("{\"userSignInList\":[{\"signInId\":1,\"rewards\":[]}]}", UserSignInResponse.class);
        ItemActivitySignUpBinding row = DataBindingUtil.inflate(LayoutInflater.from(host), R.layout.item_activity_sign_up, null, false);
        row.setViewModel(new SignUpItemViewModel(host, null, days, days.getUserSignInList().get(0)));
        // Applies the bindings now, because Friends.shows reads the views straight after this.
        row.executePendingBindings();
        assertTrue(Friends.shows(row.getRoot(), "Day 1"));
    }

    /** The activity dialog's sign button. */
    private static void signUp(Dialog dialog) {
        // Clicks the Button that Friends.find returns from the dialog's view tree.
        Friends.find(dialog.getWindow().getDecorView(), Button.class).performClick();
    }

    /**
     * Unlike signInDialog, this starts no load. It waits for a dialog of the type that is not the
     * given earlier one, and needs no isShowing check.
     */
    private Dialog signInDialogShown(Class<? extends Dialog> type, Dialog before) {
        AppStart.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog() != before, 10000);
        return ShadowDialog.getLatestDialog();
    }
}
