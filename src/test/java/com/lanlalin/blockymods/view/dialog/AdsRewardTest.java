/*
 * Tests rewarded-video flows against a shared backend and a signed-in account that each test reads
 * as live. setUp turns video availability off before building MainActivity, so each test starts
 * with no ad and turns one on before the step that should pay. Sign-in ads go through
 * AdsRewardDialog, whose content area is clicked to watch. Game ads reach MainActivity as
 * broadcasts, and it answers with a tip, a started AdsGameRewardDialog, or a broadcast back to the
 * game. Results are read from Answer.latestTip, from the dialogs Robolectric records and from the
 * account's golds and diamonds.
 */
package com.lanlalin.blockymods.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.google.gson.JsonObject;
import com.ironsource.mediationsdk.IronSource;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.dialog.weeksign.SignInHelper;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rewarded video: the ad offered after the week sign-in (AdsRewardDialog; on the seventh day it offers its golds apart from the day's diamonds) and the ad a game asks
 * the main screen for (AdsGameRewardDialog). With no ad the app says so; with one (the IronSource
 * stand-in made to have one) the main screen's ad listener claims the reward from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsRewardTest {
    private static Backend backend;
    private JsonObject account;
    private MainActivity main;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        // Set before the main screen is built, so no test inherits an available video from the one
        // before.
        IronSource.setRewardedVideoAvailable(false);
        account = Players.signIn(backend);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowToast.reset();
    }

    private static DailySignInfo day() {
        DailySignInfo info = new DailySignInfo();
        // A day offering 20 for the ad and 40 for ad plus sign-in; bound waits for the 40 to show,
        // and the grant checks expect 20.
        info.setAdQuantity(20);
        info.setAdAndSignQuantity(40);
        info.setAdType("1");
        return info;
    }

    private static AdsRewardDialog bound(AdsRewardDialog dialog) {
        // Polls until the 40 from day() appears in the dialog, so later clicks act on a filled
        // view.
        Answer.await(() -> Friends.shows(dialog.getWindow().getDecorView(), "40"));
        return dialog;
    }

    private AdsRewardDialog signAdDialog() {
        AdsRewardDialog dialog = new AdsRewardDialog(main, day());
        dialog.show();
        return bound(dialog);
    }

    private static void watch(AdsRewardDialog dialog) {
        // Watching is a click on the dialog's ConstraintLayout.
        Friends.find(dialog.getWindow().getDecorView(), ConstraintLayout.class).performClick();
    }

    @Test
    public void signAdWithoutAVideoSaysSoAndWithOneGrantsTheGolds() {
        // Signing in through the helper must raise the ad dialog on its own.
        new SignInHelper().requestSignIn(main, "", "20", 1, day());
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof AdsRewardDialog);
        AdsRewardDialog dialog = bound((AdsRewardDialog) ShadowDialog.getLatestDialog());
        long signed = account.get("golds").getAsLong();
        watch(dialog);
        // Without a video the click only tips that the ad is loading and leaves the dialog open.
        assertEquals(main.getString(R.string.ads_is_loading), Answer.latestTip());
        assertTrue(dialog.isShowing());

        IronSource.setRewardedVideoAvailable(true);
        // With a video the same click closes the dialog, and the reward dialog follows.
        watch(dialog);
        assertFalse(dialog.isShowing());
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof CampaignIntegralRewardDialog);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(Friends.shows(reward.getWindow().getDecorView(), "20"));
        // Only the ad's 20 golds are added to the balance read after sign-in, e.g. 0 before gives
        // 20 after.
        assertEquals(signed + 20, account.get("golds").getAsLong());
    }

    @Test
    public void theSeventhDaysAdOffersItsGoldsApartFromTheDaysDiamonds() {
        Answer<Map<String, DailySignInfo>> week = new Answer<>();
        AccountApi.getWeekSignIn(main, week);
        // Uses the server's seventh-day entry, whose ad must show 20 golds.
        AdsRewardDialog dialog = new AdsRewardDialog(main, week.await().data.get("seventh"));
        dialog.show();
        Answer.await(() -> Friends.shows(dialog.getWindow().getDecorView(), "20"));
    }

    @Test
    public void aSecondSignAdOnTheSameDayIsRefused() {
        IronSource.setRewardedVideoAvailable(true);
        watch(signAdDialog());
        // The first watch pays 20 golds to the fresh account.
        Answer.await(() -> account.get("golds").getAsLong() == 20);

        // Availability is set on again before every watch in this class.
        IronSource.setRewardedVideoAvailable(true);
        watch(signAdDialog());
        // A second claim on the same day gets the already-received tip, and the balance stays at
        // 20.
        Answer.await(() -> main.getString(R.string.sign_in_has_get).equals(Answer.latestTip()));
        assertEquals(20, account.get("golds").getAsLong());
    }

    @Test
    public void aGamesAdShowsItsGoldsOncePerDay() {
        // The same broadcast is sent three times: with no video, with one, and again after the
        // reward was paid.
        Intent ask = new Intent("com.lanlalin.game.game.show.ad.success").putExtra("game.ad.info", 4);
        main.sendBroadcast(ask);
        Answer.await(() -> main.getString(R.string.ads_resource_not_has).equals(Answer.latestTip()));

        IronSource.setRewardedVideoAvailable(true);
        main.sendBroadcast(ask);
        Intent[] started = new Intent[1];
        // Polls the started activities, skipping intents without a component, until the game
        // reward dialog has been started.
        Answer.await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && started[0].getComponent() != null
                && AdsGameRewardDialog.class.getName().equals(started[0].getComponent().getClassName()));
        AdsGameRewardDialog rewardDialog = Robolectric.buildActivity(AdsGameRewardDialog.class, started[0]).setup().get();
        View screen = rewardDialog.findViewById(android.R.id.content);
        assertTrue(Friends.shows(screen, "30"));
        // The game ad pays 30 golds to the fresh account.
        assertEquals(30, account.get("golds").getAsLong());
        Friends.find(screen, android.widget.Button.class).performClick();
        // The dialog's button finishes it.
        assertTrue(rewardDialog.isFinishing());

        IronSource.setRewardedVideoAvailable(true);
        main.sendBroadcast(ask);
        // A second payout on the same day is refused with the received tip.
        Answer.await(() -> main.getString(R.string.campaign_reward_received).equals(Answer.latestTip()));
    }

    /** The game's own placement ad: the main screen answers the game with 1 (no video) or 0 (watched). */
    @Test
    public void aGamesPlacementAdAnswersTheGameWithItsResult() {
        // Sent twice, once without a video and once with; idling the main looper after each lets
        // the broadcast and its answer run before going on.
        Intent ask = new Intent("com.lanlalin.game.view.iron.ads").putExtra("game.id", "g1008").putExtra("game.ads.type", 2);
        main.sendBroadcast(ask);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        IronSource.setRewardedVideoAvailable(true);
        main.sendBroadcast(ask);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<Integer> results = new java.util.ArrayList<>();
        // Keeps only the answers sent back to the game, in send order, and each must echo the ad
        // type 2.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.lanlalin.game.view.iron.ads.success".equals(sent.getAction())) {
                assertEquals(2, sent.getIntExtra("game.ads.type", -1));
                results.add(sent.getIntExtra("game.ads.result", -1));
            }
        }
        // 1 for the run without a video, then 0 for the watched one.
        assertEquals(java.util.Arrays.asList(1, 0), results);
    }

    /** The home tab's ad button: nothing without a video; a watched one pays the daily ad task's diamonds. */
    @Test
    public void theHomeAdButtonPaysTheDailyAdTask() {
        View adButton = Friends.find(main.findViewById(android.R.id.content), android.widget.ImageButton.class);
        // The button gets its listener asynchronously, so the test waits for it before clicking.
        Answer.await(adButton::hasOnClickListeners);
        adButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With no video, no reward dialog appears.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CampaignIntegralRewardDialog);

        IronSource.setRewardedVideoAvailable(true);
        adButton.performClick();
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof CampaignIntegralRewardDialog);
        assertTrue(Friends.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5"));
        // The daily ad task pays 5 diamonds.
        assertEquals(5, account.get("diamonds").getAsLong());
        // The watch is counted once in the saved ShowAdsTimes value.
        assertEquals(1, com.lanlalin.common.utils.SharedUtils.getInt(main, "ShowAdsTimes"));
    }
}
