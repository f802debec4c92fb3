package com.lanlalin.blockymods.view.fragment.recharge;

import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;

import com.google.gson.JsonObject;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.IronSource;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.activity.main.MainModel;
import com.lanlalin.blockymods.view.dialog.adsreward.AdsRewardHelper;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.blockymods.entity.MailInfo;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.view.dialog.firsttopup.FirstTopUpDialog;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.blockymods.view.fragment.inbox.InboxListModel;
import com.lanlalin.blockymods.view.fragment.inboxdetail.InboxDetailScreenViewModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.standin.backend.PayRoutes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recharge: the diamond products, paying through the web recharge page (pay signature first),
 * watching an ad for diamonds, choosing a pay mode, the recharge history and its detail, and the
 * first top-up offer (its rewards come by mail after a paid recharge). Payment answers unpaid:
 * only paid() of the stand-in, called here, records a recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private static Backend backend;
    private BaseRxAppCompatActivity host;
    /**
     * Set by firstTopUpFromMain so the test can check what the main screen starts.
     */
    private MainActivity main;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        host = Players.host();
        // Clears toasts from earlier tests before each one.
        ShadowToast.reset();
    }

    /**
     * Registers a browser activity with an http VIEW filter that is browsable and default, so the
     * recharge page has somewhere to open; withoutABrowserTheRechargePageIsATip does not call it.
     */
    private void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(browser);
        try {
            shadowOf(host.getPackageManager()).addIntentFilterForActivity(browser, filter);
        } catch (Exception e) {
            // The filter call declares a checked exception; it is rethrown as an assertion
            // failure.
            throw new AssertionError(e);
        }
    }

    /** The url of the page opened in a browser (the loading dialog starts first), or null. */
    private String browsedNow() {
        Intent started;
        // Takes started intents one by one and skips the ones that are not VIEW, such as the
        // loading dialog's screen; the intents it reads are used up.
        while ((started = shadowOf(host).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) return started.getDataString();
        }
        return null;
    }

    private String browsed() {
        String[] url = new String[1];
        // The array lets the lambda keep the url it found, so it can be returned after the wait.
        Answer.await(() -> (url[0] = browsedNow()) != null);
        return url[0];
    }

    @Test
    public void theProductListHoldsThePaidPacksWithTheirIcons() {
        Players.signIn(backend);
        Answer<List<ProductEntity>> answer = new Answer<>();
        new RechargeListModel(host, R.string.no_data).onLoad(answer);
        List<ProductEntity> products = answer.await().data;
        // The last product is the largest pack, diamond_980, and its icon is ic_diamond_3.
        ProductEntity last = products.get(products.size() - 1);
        assertEquals("diamond_980", last.getProductId());
        assertEquals("ic_diamond_3", last.getResourcePic());
    }

    @Test
    public void aPaidRowOpensThePayScreenWhosePayIsUnpaidAndAFreeRowWithoutAnAdIsATip() {
        JsonObject account = Players.signIn(backend);
        // Opens the recharge screen with its title and the history icon as the right-hand button.
        TemplateUtils.startTemplate(host, RechargeFragment.class, host.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
        RecyclerView rows = Friends.find(Friends.openStarted(host), RecyclerView.class);
        // Rows come from the backend, so the test waits for the 300 row to show.
        Answer.await(() -> Friends.shows(rows, "300"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            // clickable returns the first view in the row that has a click listener.
            if (Friends.shows(rows.getChildAt(i), "300")) clickable(rows.getChildAt(i)).performClick();
        }
        View pay = Friends.openStarted(host).findViewById(R.id.flTemplateContent);
        assertTrue(Friends.shows(pay, "300") && Friends.shows(pay, "4.99"));
        // The first RelativeLayout on the pay screen is the pay choice that is clicked.
        Friends.find(pay, RelativeLayout.class).performClick();
        assertEquals("diamond_300", SharedUtils.getString(host, "product.id.for.shared"));
        assertEquals(0, account.get("diamonds").getAsLong());

        // No rewarded video is set up in this test, so asking to watch an ad gives the
        // can't-watch-today tip.
        new RechargeItemViewModel(host, new ProductEntity(5, true, 1)).watchAdsCommand.execute();
        assertEquals(host.getString(R.string.ads_cant_watch_today), Answer.latestTip());
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        // The loop condition also stops for views that are not groups, so leaves only check their
        // own listener.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aWatchedAdOnTheRechargePagePaysItsDiamonds() {
        JsonObject account = Players.signIn(backend);
        // Sets up the rewarded video with fresh observable fields before IronSource reports an ad
        // as available.
        new MainModel().setupRewardedVideo(host, new ObservableField<>(false), new ObservableField<>(0), new ObservableField<>(false));
        IronSource.setRewardedVideoAvailable(true);
        TemplateUtils.startTemplate(host, RechargeFragment.class, host.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
        RecyclerView rows = Friends.find(Friends.openStarted(host), RecyclerView.class);
        // Four rows, which includes the ad row clicked below.
        Answer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);

        clickable(rows.getChildAt(0)).performClick();
        // Recharge pages of earlier tests are still open and claim too: at least this one's 5.
        Answer.await(() -> account.get("diamonds").getAsLong() >= 5 && AccountCenter.newInstance().diamonds.get() >= 5);
    }

    @Test
    public void theHistoryFromTheRechargePageListsAPaidRechargeAndOpensItsDetail() {
        JsonObject account = Players.signIn(backend);
        DateTimeFormatter seconds = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String before = LocalDateTime.now().format(seconds);
        // Records a paid diamond_300 recharge of 330 diamonds for this account. The times taken
        // before and after bracket it, so the history shows one of the two unless more than a
        // second boundary passes between them.
        PayRoutes.paid(backend, account.get("userId").getAsLong(), "diamond_300", 330);
        String after = LocalDateTime.now().format(seconds);
        TemplateUtils.startTemplate(host, RechargeFragment.class, host.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
        // The right-hand button of the recharge screen opens the history.
        Friends.openStarted(host).findViewById(R.id.ibTemplateRight).performClick();
        View history = Friends.openStarted(host);
        // A row reads the sign, the amount and the diamond unit, for example +330 followed by the
        // diamond string.
        String amount = "+330" + host.getString(R.string.diamond);
        Answer.await(() -> Friends.shows(history, amount));
        assertTrue(Friends.shows(history, before) || Friends.shows(history, after)); // the time it was paid

        // The first row is the recharge just paid; clicking it opens its detail.
        clickable(Friends.find(history, RecyclerView.class).getChildAt(0)).performClick();
        View detail = Friends.openStarted(host);
        assertTrue(Friends.shows(detail, amount) && Friends.shows(detail, host.getString(R.string.success)));
    }

    @Test
    public void afterTheDaysThreeAdRewardsAnotherIsRefusedWithATip() {
        JsonObject account = Players.signIn(backend);
        for (int i = 1; i <= 3; i++) {
            new AdsRewardHelper().claimAdsReward(host, 3);
            // Each claim adds 5, so the totals are 5, 10 and 15 after claims 1, 2 and 3.
            long diamonds = 5L * i;
            Answer.await(() -> AccountCenter.newInstance().diamonds.get() == diamonds);
        }
        // A fourth claim on the same day is refused with the failed tip, and the backend keeps 15.
        new AdsRewardHelper().claimAdsReward(host, 3);
        Answer.await(() -> host.getString(R.string.email_attachment_received_failed).equals(Answer.latestTip()));
        assertEquals(15, account.get("diamonds").getAsLong());
    }

    private static FirstTopUpDialog shownFirstTopUp() {
        // Returns the first first-top-up dialog that is both shown and still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof FirstTopUpDialog && dialog.isShowing()) return (FirstTopUpDialog) dialog;
        }
        return null;
    }

    /** The main screen, signed in, as the app starts it; it offers the first top-up. */
    private FirstTopUpDialog firstTopUpFromMain() {
        // Building the main screen while signed in is what shows the offer.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Answer.await(() -> shownFirstTopUp() != null);
        return shownFirstTopUp();
    }

    @Test
    public void theFirstTopUpOfferFromTheMainScreenOpensTheRechargeScreen() {
        Players.signIn(backend);
        FirstTopUpDialog dialog = firstTopUpFromMain();
        // With no recharge yet, the button reads as an invitation to top up now.
        assertEquals(host.getString(R.string.first_top_up_now), dialog.buttonText.get());
        dialog.topUpCommand.execute();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The started screen is the recharge template: its extras name RechargeFragment, and they
        // are the failure message.
        assertTrue(String.valueOf(started.getExtras()), String.valueOf(started.getExtras()).contains(RechargeFragment.class.getName()));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theRechargeScreensOtherPayModeOpensTheRechargePageWithTheSignature() {
        JsonObject account = Players.signIn(backend);
        installBrowser();
        TemplateUtils.startTemplate(host, RechargeFragment.class, host.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
        // The first Button on the recharge screen is the other pay mode; it becomes visible only
        // after the screen has loaded.
        Button thirdPay = Friends.find(Friends.openStarted(host), Button.class);
        Answer.await(() -> thirdPay.getVisibility() == View.VISIBLE);
        thirdPay.performClick();
        String url = browsed();
        // The opened page carries the pay signature and the player's userId.
        assertTrue(url, url.contains("signature=") && url.contains("userId=" + account.get("userId").getAsLong()));
    }

    @Test
    public void theWebRechargePagesReturnShowsItsResultOnTheRechargeOrVipScreen() {
        Players.signIn(backend);
        // The controller is kept so that each return can be delivered to the same activity through
        // newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Each row holds the product id, the state returned by the page and the text expected in
        // the result dialog.
        String[][] returns = {{"diamond_60", "completed", host.getString(R.string.recharge_success)},
                {"vip_2_1", "completed", host.getString(R.string.buy_vip_success)}, {"vip_2_1", "failed", host.getString(R.string.recharge_failed)}};
        for (String[] back : returns) {
            main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.game-portal.example/pay?state=" + back[1] + "&amp;productId=" + back[0] + "&amp;pmId=card")));
            Intent started = shadowOf(main.get()).getNextStartedActivity();
            // The result shows on the template screen that main started, so that screen is built
            // before its dialog is checked.
            Robolectric.buildActivity(TemplateActivity.class, started).setup();
            assertTrue(back[2], Friends.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), back[2]));
        }
    }

    @Test
    public void withoutABrowserTheRechargePageIsATip() {
        Players.signIn(backend);
        new RechargePayLauncher().requestRecharge(host);
        Answer.await(() -> Answer.latestTip() != null);
        assertEquals(host.getString(R.string.no_browser), Answer.latestTip());
        // No VIEW intent was started.
        assertNull(browsedNow());
    }

    @Test
    public void afterAPaidRechargeTheFirstTopUpIsClaimedAndItsRewardsAreInTheInbox() {
        JsonObject account = Players.signIn(backend);
        // A paid recharge before the main screen opens makes the offer already earned.
        PayRoutes.paid(backend, account.get("userId").getAsLong(), "diamond_60", 60);
        FirstTopUpDialog dialog = firstTopUpFromMain();
        // With the recharge on record, the button shows the offer as earned, and using it points
        // to the inbox.
        assertEquals(host.getString(R.string.first_top_up_has), dialog.buttonText.get());
        dialog.topUpCommand.execute();
        assertEquals(host.getString(R.string.first_top_up_has_email_box), Answer.latestTip());

        Answer<List<MailInfo>> mails = new Answer<>();
        new InboxListModel(host, R.string.no_data).onLoad(mails);
        // Receives the first mail, the first top-up rewards.
        new InboxDetailScreenViewModel(host, mails.await().data.get(0)).receiveCommand.execute();
        // Totals after both the paid recharge and the mail's attachments: 160 diamonds and 500
        // golds.
        Answer.await(() -> account.get("diamonds").getAsLong() == 160 && account.get("golds").getAsLong() == 500);
    }
}
