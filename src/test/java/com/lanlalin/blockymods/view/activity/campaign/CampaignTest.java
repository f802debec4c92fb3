package com.lanlalin.blockymods.view.activity.campaign;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.entity.CampaignGame;
import com.lanlalin.blockymods.entity.CampaignHistory;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.dialog.CampaignOneButtonDialog;
import com.lanlalin.blockymods.view.dialog.CampaignRuleDialog;
import com.lanlalin.blockymods.view.dialog.campaignbet.CampaignBetDialog;
import com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardFragment;
import com.lanlalin.blockymods.view.fragment.campaigngame.CampaignGameFragment;
import com.lanlalin.blockymods.view.fragment.campaigngame.CampaignGameItemViewModel;
import com.lanlalin.blockymods.view.fragment.campaignhistory.CampaignHistoryListModel;
import com.lanlalin.blockymods.view.fragment.campaignreward.CampaignRankRewardFragment;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.standin.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Event campaign: the main screen's campaign banner opens it (before the chest and christmas the
 * config also turns on); the campaign screen lists the tasks and a done task's claim adds its integral (and
 * its rules open);
 * a bet on a game from the game list takes the integral and shows in the history; an integral
 * reward tier gives its golds once; the rank rewards lead to the rank where the player stands. Refusals: a bet with no number picked (one picked and unpicked shows its amount back at 0) or more integral than
 * one has, a reward tier before its integral is reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CampaignTest {
    private static Backend backend;
    private JsonObject account;
    private BaseRxAppCompatActivity host;
    private View games;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        account = Players.signIn(backend);
        host = Players.host();
        ShadowToast.reset();
    }

    /**
     * An open game's row counts down on a timer thread that runs on after the test; its row stops
     * listening, so no tick asks for a frame while the next test is set up (that can leave the next
     * test's frames, and with them the main looper's answers, waiting for good).
     */
    @After
    public void unbindGameRows() {
        RecyclerView list = games == null ? null : Friends.find(games, RecyclerView.class);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            DataBindingUtil.getBinding(list.getChildAt(i)).unbind();
        }
    }

    /** The row of a list under view that shows text, or null. */
    private static View row(View view, String text) {
        RecyclerView list = Friends.find(view, RecyclerView.class);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (Friends.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = ((ViewGroup) view).getChildAt(i) instanceof RecyclerView ? null : row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The n-th button (from 0) under view. */
    private static Button button(View view, int n) {
        List<Button> found = new java.util.ArrayList<>();
        collect(view, found);
        return found.get(n);
    }

    private static void collect(View view, List<Button> found) {
        if (view instanceof Button && !(view instanceof CheckBox)) found.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The latest dialog's views, once its bindings ran. */
    private static View dialogView() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private void claimSignInTask() {
        Answer<Integer> claim = new Answer<>();
        ActivityWebApi.getCampaignRewardState(host, 1, claim);
        assertEquals(Integer.valueOf(10), claim.await().data);
    }

    @Test
    public void theMainScreensCampaignBannerOpensTheCampaignWhoseClaimedTaskAddsItsIntegral() {
        Intent opened = AppStart.fromCampaignBanner(backend, "{\"isShowCampaign\":true,\"isShowChest\":true,\"isShowActivity\":true}", CampaignActivity.class);
        Activity screen = Robolectric.buildActivity(CampaignActivity.class, opened).setup().get();
        View content = screen.findViewById(android.R.id.content);
        Answer.await(() -> row(content, "Sign in today") != null && row(content, "Win a battle") != null);

        button(row(content, "Sign in today"), 0).performClick();
        Answer.await(() -> Integer.valueOf(10).equals(CampaignCenter.newInstance().integral.get()) && "1".equals(CampaignCenter.newInstance().rank.get()));
        Answer.await(() -> !button(row(content, "Sign in today"), 0).isEnabled());
        assertFalse(button(row(content, "Win a battle"), 0).isEnabled());

        Friends.find(content, ImageView.class).performClick(); // the rules
        assertTrue(ShadowDialog.getLatestDialog() instanceof CampaignRuleDialog);
    }

    @Test
    public void betOnAGameTakesTheIntegralAndShowsInTheHistory() {
        claimSignInTask();
        TemplateUtils.startTemplate(host, CampaignGameFragment.class, host.getString(R.string.campaign_game));
        games = Friends.openStarted(host);
        Answer.await(() -> row(games, "Red") != null);

        button(row(games, "Red"), 1).performClick();
        CampaignBetDialog bet = (CampaignBetDialog) ShadowDialog.getLatestDialog();
        View betView = bet.getWindow().getDecorView(); // a late dialog of the main screen's test may open above it
        Answer.await(() -> row(betView, "10") != null);
        row(betView, "10").performClick();
        button(betView, 0).performClick();
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof CampaignOneButtonDialog);
        assertFalse(bet.isShowing());

        Answer<List<CampaignHistory>> history = new Answer<>();
        new CampaignHistoryListModel(host, R.string.no_data).onLoad(history);
        assertEquals("Red", history.await().data.get(0).getHomeCountry());
        assertEquals(10, history.data.get(0).getIntegral());
        assertEquals(LocalDate.now().toString(), history.data.get(0).getDateStr());
        Answer<Integer> integral = new Answer<>();
        ActivityWebApi.getCampaignTicketCount(host, integral);
        assertEquals(Integer.valueOf(0), integral.await().data);
    }

    @Test
    public void aBetNeedsAPickedNumberAndTheIntegralForIt() {
        TemplateUtils.startTemplate(host, CampaignGameFragment.class, host.getString(R.string.campaign_game));
        games = Friends.openStarted(host);
        Answer.await(() -> row(games, "Red") != null);
        button(row(games, "Red"), 1).performClick();
        Answer.await(() -> row(dialogView(), "50") != null);
        row(dialogView(), "50").performClick();
        assertTrue(Friends.shows(dialogView(), "150")); // 50 at x3.0
        row(dialogView(), "50").performClick(); // unpicked again: the amount goes back to 0
        assertFalse(Friends.shows(dialogView(), "150"));

        button(dialogView(), 0).performClick();
        assertEquals(host.getString(R.string.campaign_bet_not_empty), Answer.latestTip());

        ShadowToast.reset();
        row(dialogView(), "50").performClick();
        button(dialogView(), 0).performClick();
        Answer.await(() -> Answer.latestTip() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Answer<List<CampaignHistory>> history = new Answer<>();
        new CampaignHistoryListModel(host, R.string.no_data).onLoad(history);
        assertTrue(history.await().data.isEmpty());
    }

    @Test
    public void anOpenGamesRowStopsItsTimerWhenItsCountdownEnds() throws InterruptedException {
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        new CampaignGameItemViewModel(host, new CampaignGame(3, "Red", "", 0, 1000, "Blue", null, null));
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();
        timer.join(5000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void anIntegralRewardTierGivesItsGoldsOnceItsIntegralIsReached() {
        TemplateUtils.startTemplate(host, CampaignIntegralRewardFragment.class, host.getString(R.string.campaign_integral_reward));
        View rewards = Friends.openStarted(host);
        DataRecyclerView primary = Friends.find(rewards, DataRecyclerView.class);
        Answer.await(() -> primary.getRecyclerView().getChildCount() == 2);
        ViewGroup column = (ViewGroup) primary.getParent();
        Button receive = (Button) column.getChildAt(column.indexOfChild(primary) + 1);

        primary.getRecyclerView().getChildAt(0).performClick();
        receive.performClick();
        button(dialogView(), 1).performClick();
        Answer.await(() -> Answer.latestTip() != null);
        assertEquals(0, account.get("golds").getAsLong());

        claimSignInTask();
        receive.performClick();
        button(dialogView(), 1).performClick();
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof CampaignIntegralRewardDialog);
        assertEquals(100, account.get("golds").getAsLong());
    }

    @Test
    public void theRankRewardsLeadToTheRankWhereThePlayerStands() {
        claimSignInTask();
        TemplateUtils.startTemplate(host, CampaignRankRewardFragment.class, host.getString(R.string.campaign_rank_reward));
        Activity rewards = Robolectric.buildActivity(TemplateActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View list = rewards.findViewById(android.R.id.content);
        Answer.await(() -> Friends.shows(list, rewards.getString(R.string.campaign_rank_reward_info, "1000 golds、crown")));

        // the first rank's row shows its two reward pictures
        View first = row(list, rewards.getString(R.string.campaign_rank_reward_info, "1000 golds、crown"));
        RecyclerView pictures = Friends.find(first, RecyclerView.class);
        Answer.await(() -> pictures.getChildCount() == 2 && AppStart.inWindow(pictures.getChildAt(1)));
        button(Friends.find(list, RecyclerView.class).getChildAt(0), 0).performClick();
        View rank = Friends.openStarted(rewards);
        Answer.await(() -> Friends.shows(rank, account.get("nickName").getAsString()));
        // the player's row in the list shows their integral
        Answer.await(() -> Friends.shows(rank, rewards.getString(R.string.game_detail_integral, 10)));
        // the list leaves room for the player's own rank line under it
        Answer.await(() -> AppStart.inWindow(rank.findViewById(R.id.tv_rank)));
    }
}
