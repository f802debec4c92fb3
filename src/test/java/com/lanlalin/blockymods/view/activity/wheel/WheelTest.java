/*
 * Tests the wheel screen against one shared backend. Before each test a new player signs in and
 * openWheel on a host starts WheelActivity; setup then waits until the multi-spin price reads 450,
 * so every test starts from a loaded gold turntable. Tests press the spin buttons and wait for the
 * WheelRewardDialog or WheelInsufficientDialog that Robolectric records as the latest dialog. The
 * tests treat account as live: writing golds or diamonds into it changes what the next spin may
 * spend, and reading it shows what a reward paid. One test drives WheelRewardDialog alone with
 * fixed draws to check the order in which rewards are shown.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.CampaignManager;
import com.lanlalin.blockymods.databinding.ActivityWheelBinding;
import com.lanlalin.blockymods.entity.MutilPlayRewards;
import com.lanlalin.blockymods.view.dialog.WheelDescriptionDialog;
import com.lanlalin.blockymods.view.dialog.WheelInsufficientDialog;
import com.lanlalin.blockymods.view.dialog.WheelRewardDialog;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lucky wheel: opened as the main screen's turntable logo opens it (openWheel), the free gold spin (then a countdown to the next),
 * the rules, five spins with diamonds (the
 * tabs wait for the wheel; block rewards come last, each counted on the screen), and not enough golds or diamonds (the insufficient dialog, its switch to
 * diamonds or recharge).
 */
@RunWith(RobolectricTestRunner.class)
public class WheelTest {
    /**
     * Started once for the class; each test gets a new signed-in account in open.
     */
    private static Backend backend;
    private JsonObject account;
    private WheelActivity wheel;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void open() {
        account = Players.signIn(backend);
        BaseRxAppCompatActivity host = Players.host();
        // Opens the wheel as the main screen would; Robolectric records the start instead of
        // running it, so the intent is fetched and checked before the activity is built from it.
        CampaignManager.getInstance().openWheel(host, true);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WheelActivity.class.getName(), started.getComponent().getClassName());
        wheel = Robolectric.buildActivity(WheelActivity.class, started).setup().get();
        // Up to 10000 ms for the gold multi-spin price to be bound; until then the screen has not
        // loaded its turntable.
        AppStart.await(() -> "450".contentEquals(text(R.id.text_btn_price_mutil)), 10000);
    }

    private ActivityWheelBinding screen() {
        // findBinding searches up from the wheel view to the bound layout root, so any view inside
        // the layout would work.
        return DataBindingUtil.findBinding(wheel.findViewById(R.id.wheel_view));
    }

    private CharSequence text(int id) {
        return ((TextView) wheel.findViewById(id)).getText();
    }

    private long number(String field) {
        // Reads the live account record, so the value includes whatever the backend paid since
        // sign-in.
        return account.get(field).getAsLong();
    }

    /** Waits for the spin to stop on its reward and hands the reward dialog. */
    private WheelRewardDialog reward() {
        // Allows 30000 ms because the spin has to stop before the reward dialog shows.
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof WheelRewardDialog, 30000);
        return (WheelRewardDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRingOfCellsAndTheSpinButtonsLieWithinTheWindow() {
        AppStart.await(() -> AppStart.inWindow(wheel.findViewById(R.id.btn_play_single))
                && AppStart.inWindow(wheel.findViewById(R.id.btn_play_mutil)) && AppStart.inWindow(wheel.findViewById(R.id.i_8)), 10000);
    }

    @Test
    public void theFreeGoldSpinStopsOnItsReward() {
        // The day's first gold spin costs 0.
        assertEquals("0", text(R.id.text_btn_price).toString());
        wheel.findViewById(R.id.btn_play_single).performClick();
        WheelRewardDialog dialog = reward();
        String reward = dialog.rewardTitle.get();
        assertTrue(Friends.shows(dialog.getWindow().getDecorView(), reward));
        // The title starts with its amount, e.g. "20 Golds" gives 20, which must equal the whole
        // balance of this new account.
        if (reward.endsWith("Golds")) assertEquals(Long.parseLong(reward.split(" ")[0]), number("golds"));
        if (reward.endsWith("Diamonds")) assertEquals(Long.parseLong(reward.split(" ")[0]), number("diamonds"));
        dialog.nextCommand.execute();
        // After one spin the lucky value reads 5.
        AppStart.await(() -> "5".contentEquals(text(R.id.text_lucky_value)), 5000);
        // Once the free spin is used, the single spin price changes to 100.
        AppStart.await(() -> "100".contentEquals(text(R.id.text_btn_price)), 5000); // free once a day
        // The countdown to the next free spin shows as hh:mm:ss.
        assertTrue(text(R.id.text_end_time).toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        screen().btnRecharge.performClick(); // the rules
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof WheelDescriptionDialog);
        // The rules text must appear in the description dialog's own window.
        AppStart.await(() -> Friends.shows(rules.getWindow().getDecorView(), "Spend golds or diamonds to spin; blocks buy rewards in the block shop."), 5000);
    }

    @Test
    public void fiveDiamondSpinsShowTheirRewardsInTurn() {
        // 45 diamonds exactly covers the diamond tab's five-spin price, so the spin is affordable.
        account.addProperty("diamonds", 45L);
        AppStart.await(() -> { // the diamond turntable loads apart from the gold one
            // The tab is clicked again on each poll until the diamond data has arrived and the
            // price switches to 45.
            screen().btnTab1.performClick();
            return "45".contentEquals(text(R.id.text_btn_price_mutil));
        }, 10000);
        wheel.findViewById(R.id.btn_play_mutil).performClick();
        screen().btnTab2.performClick(); // no tab switch while the wheel turns
        // Type 1 is the diamond wheel the spin started on; the tab press left it unchanged.
        assertEquals(1, screen().wheelView.getNowType());
        WheelRewardDialog dialog = reward();
        // One reward dialog pages through all five rewards and stays open until the fifth next
        // closes it.
        for (int i = 0; i < 5; i++) {
            assertTrue(dialog.isShowing());
            dialog.nextCommand.execute();
        }
        assertTrue(!dialog.isShowing());
        // Five diamond spins bring the lucky value to 50.
        AppStart.await(() -> "50".contentEquals(text(R.id.text_lucky_value)), 5000);
    }

    @Test
    public void fiveRewardsShowBlocksLastAndEachBlockCountsOnTheScreen() {
        // Five draws in server order, with the blocks first and third, so the dialog has to
        // reorder them.
        String draws = "{\"userLuckyValue\":50,\"drawList\":["
                + "{\"rewardId\":1,\"rewardType\":\"block\",\"rewardName\":\"Gold Block\"},"
                + "{\"rewardId\":2,\"rewardType\":\"gold\",\"rewardName\":\"20 Golds\"},"
                + "{\"rewardId\":1,\"rewardType\":\"block\",\"rewardName\":\"Gold Block\"},"
                + "{\"rewardId\":3,\"rewardType\":\"diamond\",\"rewardName\":\"2 Diamonds\"},"
                + "{\"rewardId\":5,\"rewardType\":\"gold\",\"rewardName\":\"60 Golds\"}]}";
        boolean[] done = new boolean[1];
        // The callback sets done once the dialog runs past its last reward.
        WheelRewardDialog dialog = new WheelRewardDialog(wheel, 5, () -> done[0] = true)
                .setMultiReward(new Gson().fromJson(draws, MutilPlayRewards.class), 0);
        dialog.show();
        // Non-block rewards keep their relative order, and both blocks move to the end.
        String[] order = {"20 Golds", "2 Diamonds", "60 Golds", "Gold Block", "Gold Block"};
        for (String reward : order) {
            assertEquals(reward, dialog.rewardTitle.get());
            // The block button shows only while a block reward is on display.
            assertEquals(reward.equals("Gold Block"), dialog.blockButtonShown.get());
            dialog.nextCommand.execute();
        }
        assertTrue(done[0]);
        // The two Gold Block draws add up to a count of 2 on the wheel screen.
        AppStart.await(() -> "2".contentEquals(screen().textCount.getText()), 5000);
    }

    @Test
    public void notEnoughGoldsOffersDiamondsAndNotEnoughDiamondsOffersRecharge() {
        wheel.findViewById(R.id.btn_play_single).performClick(); // the free spin
        reward().nextCommand.execute();
        // Waits until the wheel has stopped turning before the next spin is pressed.
        AppStart.await(() -> !screen().wheelView.isClock(), 5000);
        // With golds at 0 the gold multi-spin cannot be paid.
        account.addProperty("golds", 0L);
        wheel.findViewById(R.id.btn_play_mutil).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof WheelInsufficientDialog, 5000);
        WheelInsufficientDialog golds = (WheelInsufficientDialog) ShadowDialog.getLatestDialog();
        assertEquals(wheel.getString(R.string.wheel_tip_play_gold_no_enough), golds.title.get());
        golds.confirmCommand.execute();
        // Confirming the golds dialog switches the wheel to the diamond type.
        assertEquals(1, screen().wheelView.getNowType());

        account.addProperty("diamonds", 0L); // the free spin may have won some
        wheel.findViewById(R.id.btn_play_single).performClick();
        // Both dialogs are WheelInsufficientDialog, so the new one is told apart from the first by
        // identity.
        AppStart.await(() -> ShadowDialog.getLatestDialog() != golds, 5000);
        WheelInsufficientDialog diamonds = (WheelInsufficientDialog) ShadowDialog.getLatestDialog();
        assertEquals(wheel.getString(R.string.wheel_tip_play_diamond_no_enough), diamonds.title.get());
        diamonds.confirmCommand.execute();
        // Confirming the diamonds dialog starts the recharge screen, recognised by its template
        // title extra.
        assertEquals(wheel.getString(R.string.me_recharge), shadowOf(wheel).getNextStartedActivity().getStringExtra("template.title"));
    }
}
