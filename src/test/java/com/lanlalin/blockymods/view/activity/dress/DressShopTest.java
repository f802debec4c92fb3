/*
 * Opens the dress shop through the app's navigator against a Backend started once for the class,
 * then checks its screen, paging, try-on and purchase flows. Each test first resets the shop
 * cache's singleton and takes a fresh host activity. Views in the bound layout are reached either
 * by searching the hierarchy or by reading the generated binding's private mboundViewN fields
 * through reflection. The purchase helpers run the car's view model directly with a one-item list.
 * Outcomes are read from tips, dialogs, the account's golds and recorded broadcasts. The last test
 * stops the server partway and calls Backend.start() again in a finally block.
 */
package com.lanlalin.blockymods.view.activity.dress;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableMap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityDressShopBinding;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.dialog.DiamondNotEnoughButtonDialog;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.fragment.shopcar.ShopCarViewModel;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.database.ShopDecorationDbManager;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dress shop: it opens from the app's navigator with the preview and its pages (the clothes and ornaments tabs follow them); a page of decorations for sale, a tap tries one on (and takes it off again), the car
 * buys it with golds; not enough golds or diamonds is refused (the diamonds dialog offers the recharge), and so is a purchase
 * without the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DressShopTest {
    /**
     * Shared by every test in the class, including the one that stops it.
     */
    private static Backend backend;
    private BaseRxAppCompatActivity host;
    /**
     * These maps are handed to the list model in tops(); the tests never read them back.
     */
    private final ObservableMap<Long, String> resources = new ObservableArrayMap<>();
    private final ObservableMap<Long, String> icons = new ObservableArrayMap<>();
    private final ObservableMap<Long, ShopDecorationInfo> picked = new ObservableArrayMap<>();

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() throws Exception {
        // the shop's cache opens in this test's application
        java.lang.reflect.Field instance = ShopDecorationDbManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object is null; setting it to null drops the manager
        // left by an earlier test.
        instance.set(null, null);
        host = Players.host();
        // Clears the toasts recorded by earlier tests.
        ShadowToast.reset();
    }

    /** The shop's first page (tops), as the dress shop loads it. */
    private List<ShopDecorationInfo> tops() {
        Answer<List<ShopDecorationInfo>> answer = new Answer<>();
        // Answer acts as the callback: onLoad delivers the page into it.
        new DressListModel(host, 0, 1, 0, resources, icons, picked).onLoad(answer);
        // await() blocks until the page arrives and returns its data.
        return answer.await().data;
    }

    private void buy(ShopDecorationInfo item) {
        // Runs the purchase command at once, without opening the car screen. The outcome shows
        // only as a tip, a dialog or an activity started on the host.
        new ShopCarViewModel(host, new ArrayList<>(Collections.singletonList(item))).purchaseCommand.execute();
    }

    /** The shop, opened from the app's navigator. */
    private DressShopActivity open() {
        ActivityNavigator.startDressShop(host);
        // The navigator only records a start intent on the host's shadow. The shop is then built
        // from that same intent, so it gets the extras the app sends.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DressShopActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the bound views exist
        // before the test reads them.
        return Robolectric.buildActivity(DressShopActivity.class, started).setup().get();
    }

    /** The screen's view bound as binding_N. */
    private static View bound(DressShopActivity shop, int n) {
        // The first child of the content view is the inflated layout root, from which
        // DataBindingUtil recovers the binding.
        ViewGroup root = shop.findViewById(android.R.id.content);
        try {
            // N must match the generated field's index. If the layout is reordered, the indexes
            // change and this lookup throws.
            java.lang.reflect.Field field = ActivityDressShopBinding.class.getDeclaredField("mboundView" + n);
            field.setAccessible(true);
            return (View) field.get(DataBindingUtil.getBinding(root.getChildAt(0)));
        } catch (ReflectiveOperationException e) {
            // Turns a missing or inaccessible field into a plain test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theShopOpensFromTheNavigatorWithItsPreviewAndPages() {
        Players.signIn(backend);
        View screen = open().findViewById(android.R.id.content);
        assertTrue(Friends.find(screen, EchoesGLSurfaceView.class) != null);
        // Eight pages in all. Pages 0 to 2 belong to the clothes tab and pages 3 to 7 to the
        // ornaments tab, as the next test checks.
        assertEquals(8, Friends.find(screen, ViewPager.class).getAdapter().getCount());
        // the preview leaves room: the tabs and the pages lie within the window
        Answer.await(() -> AppStart.inWindow(Friends.find(screen, DressRadioGroup.class))
                && AppStart.inWindow(Friends.find(screen, ViewPager.class)));
        // The broadcast is looked for anywhere in the application's recorded list.
        assertTrue(sent("com.fkbl.sandbox.close.loading.dialog"));
    }

    @Test
    public void theTabsFollowThePagesOfClothesAndOrnaments() {
        Players.signIn(backend);
        DressShopActivity shop = open();
        // Binding 21 is the pager and binding 20 is the tab group in this layout.
        ViewPager pages = (ViewPager) bound(shop, 21);
        DressRadioGroup tabs = (DressRadioGroup) bound(shop, 20);
        tabs.findViewWithTag(DressRadioGroup.Tab.ORNAMENTS).performClick();
        // Idling the main looper runs the page change the tab click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pages.getCurrentItem()); // the hat, the first ornament
        assertEquals(View.VISIBLE, bound(shop, 6).getVisibility()); // the worn ornaments
        // Bindings 6 and 12 are the worn-items panels: the ornaments tab shows 6 and hides 12.
        assertEquals(View.GONE, bound(shop, 12).getVisibility());
        pages.setCurrentItem(7); // the last page, the shoes
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) tabs.findViewWithTag(DressRadioGroup.Tab.ORNAMENTS)).isChecked());
        pages.setCurrentItem(2); // the third page, the crowns
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) tabs.findViewWithTag(DressRadioGroup.Tab.CLOTH)).isChecked());
        // Going back to a clothes page shows panel 12 again.
        assertEquals(View.VISIBLE, bound(shop, 12).getVisibility());
    }

    /**
     * Returns true if any broadcast the application has recorded carries the action.
     */
    private boolean sent(String action) {
        for (Intent intent : shadowOf(host.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) return true;
        }
        return false;
    }

    @Test
    public void aDecorationIsTriedOnAndBoughtFromTheCar() {
        JsonObject account = Players.signIn(backend);
        // 1000 golds covers the 300 price checked below, so 1000 − 300 leaves 700.
        account.addProperty("golds", 1000L);
        DressShopActivity shop = open();
        // The list is searched inside the pager (binding 21), whose current page is the tops list.
        RecyclerView tops = Friends.find(bound(shop, 21), RecyclerView.class);
        Answer.await(() -> tops.getChildCount() > 0);
        assertTrue(Friends.shows(tops.getChildAt(0), "clothes_tops 1")); // the cell shows its name and price
        assertTrue(Friends.shows(tops.getChildAt(0), "300"));
        View car = bound(shop, 19);
        // The car stays disabled while nothing is tried on.
        assertFalse(car.isEnabled());
        tops.getChildAt(0).performClick(); // tried on
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(car.isEnabled());
        tops.getChildAt(0).performClick(); // a second tap takes it off again
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(car.isEnabled());
        // A third tap puts the item on again, so the car has something to buy.
        tops.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        car.performClick();
        // The car screen is built from the activity the shop started on the click.
        View carScreen = Friends.openStarted(shop);
        assertTrue(Friends.shows(carScreen, "clothes_tops 1"));
        Friends.find(carScreen, Button.class).performClick();
        Answer.await(() -> account.get("golds").getAsLong() == 700);
        Answer.await(() -> sent("com.fkbl.sandbox.refresh.shop.list"));
        Answer<List<ShopDecorationInfo>> after = new Answer<>();
        // Reads the same page (category 1, currency 0) again from the server, so the purchase flag
        // comes from the server and not from the shop's cached list.
        ShopRepository.fetchShopDecorations(host, "", 1, 0, after);
        assertEquals(1, after.await().data.get(0).getHasPurchase());
    }

    @Test
    public void theCarRefusesWhenGoldsOrDiamondsAreShortOrTheServerIsGone() throws IOException {
        Players.signIn(backend);
        // The account keeps its sign-in golds, which are too few for the first top's price of 300.
        List<ShopDecorationInfo> tops = tops();
        buy(tops.get(0));
        Answer.await(() -> host.getString(R.string.gold_not_enough).equals(Answer.latestTip()));

        // The second item is priced in diamonds, which this account also lacks.
        buy(tops.get(1)); // priced in diamonds: the not-enough-diamonds dialog offers the recharge
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof DiamondNotEnoughButtonDialog);
        // The dialog's sure button starts the template activity with RechargeFragment named in its
        // extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        assertEquals(RechargeFragment.class.getName(),
                shadowOf(host).getNextStartedActivity().getStringExtra(TemplateActivity.EXTRA_FRAGMENT));

        // With the server stopped, the next purchase's request fails. The tip must then equal
        // HttpUtils' error text for code 10000.
        backend.stop();
        try {
            buy(tops.get(0));
            Answer.await(() -> HttpUtils.getHttpErrorMsg(host, 10000).equals(Answer.latestTip()));
        } finally {
            // The finally block restarts a server even when the await above fails.
            Backend.start();
        }
    }
}
