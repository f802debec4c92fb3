package com.lanlalin.blockymods.campaign.christmas.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlalin.blockmango.entity.ChristmasLevel;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.CampaignManager;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasResultDialog;
import com.lanlalin.blockymods.entity.AppConfig;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasOneButtonDialog;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasTwoButtonDialog;
import com.lanlalin.blockymods.campaign.christmas.history.RewardHistoryDialog;
import com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade.FastUpgradeDialog;
import com.lanlalin.blockymods.databinding.ChristmasRewardItemBinding;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.standin.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Christmas campaign: the main screen's campaign banner opens it while the activity runs; the screen's level gifts, a free gift taken (its golds, then in the gift
 * history), a fast upgrade paid in diamonds (the levels it gained) that unlocks the next level's gift; the last level's gift is offered on top once the list scrolls to it. Refusals: an
 * upgrade without the diamonds (tip and the recharge offer), a paid gift still locked (the buy
 * offer, no request); buying the gift pack only opens the payment (unpaid: the paid gifts stay locked),
 * and a pack already bought is refused; a gift the list still offers is refused by its level or once
 * taken. A game's result shows the level and then hands back to the
 * caller, at once when the campaign is off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ChristmasTest {
    private static Backend backend;
    private JsonObject account;
    private ActivityController<ChristmasActivity> christmas;
    private Activity screen;
    private View content;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        account = Players.signIn(backend);
        ShadowToast.reset();
        christmas = Robolectric.buildActivity(ChristmasActivity.class).setup();
        screen = christmas.get();
        content = screen.findViewById(android.R.id.content);
        Answer.await(() -> clickableWith(content, "100 golds") != null);
    }

    /** Closes the screen as leaving it does, so its countdown thread stops before the next test. */
    @After
    public void close() {
        christmas.pause().stop().destroy();
    }

    /** The tap area of the gift whose text view shows text (the row's first for a free gift, its second for a paid one), or null. */
    private static View clickableWith(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            ViewGroup row = (ViewGroup) view.getParent();
            List<View> areas = new ArrayList<>();
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof ViewGroup && row.getChildAt(i).hasOnClickListeners()) areas.add(row.getChildAt(i));
            }
            return areas.get(row.indexOfChild(view) < row.indexOfChild(areas.get(1)) ? 0 : 1);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<Button> buttons(View view, List<Button> found) {
        if (view instanceof Button) found.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) buttons(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static View dialogView() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Opens the fast upgrade from the screen's next-level button and confirms one level. */
    private void upgradeOneLevel() {
        buttons(content, new ArrayList<>()).get(3).performClick(); // faq, free, gift log, next level
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof FastUpgradeDialog);
        List<Button> dialog = buttons(dialogView(), new ArrayList<>());
        dialog.get(dialog.size() - 1).performClick();
    }

    @Test
    public void theMainScreensCampaignBannerOpensChristmasWhileTheActivityRuns() {
        Intent opened = AppStart.fromCampaignBanner(backend, "{\"isShowActivity\":true,\"activityVersionCode\":608}", ChristmasActivity.class);
        assertTrue(opened.getBooleanExtra("christmas.is.main", false));
        ActivityController<ChristmasActivity> fromMain = Robolectric.buildActivity(ChristmasActivity.class, opened).setup();
        Answer.await(() -> clickableWith(fromMain.get().findViewById(android.R.id.content), "100 golds") != null);
        fromMain.pause().stop().destroy();
    }

    @Test
    public void aFreeGiftIsTakenAndAnUpgradeUnlocksTheNextOne() {
        clickableWith(content, "100 golds").performClick();
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof CampaignIntegralRewardDialog);
        assertEquals(100, account.get("golds").getAsLong());

        account.addProperty("diamonds", 200);
        upgradeOneLevel();
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof ChristmasOneButtonDialog);
        assertTrue(Friends.shows(dialogView(), "Levels gained: 1")); // from level 1 to 2
        assertEquals(150, account.get("diamonds").getAsLong());
        Answer.await(() -> Friends.shows(content, "2"));
        Answer.await(() -> { // the list reloads apart from the level; the gift is offered once its border shows
            Friends.find(content, RecyclerView.class).scrollToPosition(1);
            View gift = clickableWith(content, "200 golds");
            return gift != null && ((ChristmasRewardItemBinding) DataBindingUtil.findBinding(gift)).freeRewardBorder.getVisibility() == View.VISIBLE;
        });
        DateTimeFormatter minutes = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        String before = LocalDateTime.now().format(minutes);
        clickableWith(content, "200 golds").performClick();
        Answer.await(() -> account.get("golds").getAsLong() == 300);

        RewardHistoryDialog log = new RewardHistoryDialog(screen);
        log.show();
        Answer.await(() -> Friends.shows(log.getWindow().getDecorView(), "200 golds"));
        String after = LocalDateTime.now().format(minutes);
        assertTrue(Friends.shows(log.getWindow().getDecorView(), before) || Friends.shows(log.getWindow().getDecorView(), after)); // the time it was taken
    }

    @Test
    public void theLastGiftIsOfferedOnceTheListIsScrolledToIt() {
        RecyclerView levels = Friends.find(content, RecyclerView.class);
        levels.smoothScrollToPosition(5);
        Answer.await(() -> Friends.shows(content, "6")); // the last level's gift is the one on top
        buttons(content, new ArrayList<>()).get(1).performClick(); // faq, free, gift log, next level
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChristmasTwoButtonDialog);
        assertTrue(Friends.shows(dialogView(), screen.getString(R.string.christmas_low_level)));
    }

    @Test
    public void anUpgradeWithoutTheDiamondsIsRefusedWithTheRechargeOffer() {
        upgradeOneLevel();
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof ChristmasTwoButtonDialog);
        assertEquals(screen.getString(R.string.tribe_not_enough_diamond), Answer.latestTip());
        assertTrue(Friends.shows(dialogView(), screen.getString(R.string.me_recharge)));
        assertEquals(0, account.get("diamonds").getAsLong());
    }

    @Test
    public void aLockedPaidGiftOffersTheGiftPackInstead() {
        clickableWith(content, "10 diamonds").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChristmasTwoButtonDialog);
        assertTrue(Friends.shows(dialogView(), screen.getString(R.string.christmas_buy_pay_gift)));
        assertEquals(0, account.get("diamonds").getAsLong());
    }

    @Test
    public void buyingTheGiftPackOpensThePaymentWhichStaysUnpaid() {
        ChristmasProductInfo pack = new Gson().fromJson("{\"productId\":\"christmas_gift_1\",\"productPrice\":\"$4.99\",\"status\":0}", ChristmasProductInfo.class);
        new ChristmasProductItemViewModel(screen, pack).trackCommand.execute();
        Answer<List<ChristmasAllRewardInfo>> gifts = new Answer<>();
        ActivityWebApi.getChristmasAllRewards(screen, 0, gifts);
        assertEquals(1, gifts.await().data.get(0).getPayReward().getStatus());

        ShadowToast.reset();
        pack.setStatus(1);
        new ChristmasProductItemViewModel(screen, pack).trackCommand.execute();
        assertEquals(screen.getString(R.string.christmas_buy_failure_has_product), Answer.latestTip());
    }

    @Test
    public void aGameResultShowsTheLevelThenHandsBackToTheCaller() {
        AppConfig config = new AppConfig();
        config.setShowActivity(true);
        config.setActivityVersionCode(600);
        AppInfoCenter.newInstance().setAppConfig(config);
        boolean[] back = {false};
        CampaignManager.getInstance().showChristmasResult(screen, new ChristmasLevel(2, 2, 0, 40, 0, 100, 0), data -> back[0] = true);
        ChristmasResultDialog result = (ChristmasResultDialog) ShadowDialog.getLatestDialog();
        assertTrue(Friends.shows(dialogView(), screen.getString(R.string.christmas_task_not_complete)));
        Answer.await(() -> back[0] && !result.isShowing());

        config.setShowActivity(false);
        back[0] = false;
        CampaignManager.getInstance().showChristmasResult(screen, new ChristmasLevel(2, 2, 0, 40, 0, 100, 0), data -> back[0] = true);
        assertTrue(back[0]);
        assertSame(result, ShadowDialog.getLatestDialog());
    }

    /** A row as the reward list builds it, for a gift the list still shows as claimable. */
    private ChristmasItemViewModel staleRow(int level) {
        Gson gson = new Gson();
        ChristmasRewardInfo free = gson.fromJson("{\"level\":" + level + ",\"type\":\"golds\",\"text\":\"gift\",\"status\":2}", ChristmasRewardInfo.class);
        ChristmasRewardInfo paid = gson.fromJson("{\"level\":" + level + ",\"type\":\"diamonds\",\"text\":\"gift\",\"status\":1}", ChristmasRewardInfo.class);
        return new ChristmasItemViewModel(screen, new ChristmasAllRewardInfo(level, free, paid));
    }

    @Test
    public void aGiftTheListStillOffersIsRefusedByItsLevelOrOnceTaken() {
        staleRow(3).freeRewardCommand.execute();
        Answer.await(() -> Answer.latestTip() != null);
        assertEquals(screen.getString(R.string.christmas_not_enough_level), Answer.latestTip());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());

        clickableWith(content, "100 golds").performClick();
        Answer.await(() -> account.get("golds").getAsLong() == 100);
        ShadowToast.reset();
        staleRow(1).freeRewardCommand.execute();
        Answer.await(() -> Answer.latestTip() != null);
        assertEquals(screen.getString(R.string.campaign_reward_received), Answer.latestTip());
        assertEquals(100, account.get("golds").getAsLong());
    }
}
