/*
 * Checks dressing on the main screen, on a friend's info screen and directly on the view models,
 * against one backend started once for the class. Accounts are given golds and buy goods through
 * ShopRepository before anything is worn. Wearing is seen from two sides: the preview resource
 * names posted on the clothes-change token of the Messenger, and the worn list reloaded through
 * tab(). The three observable maps go to each DressListModel and DressItemViewModel constructed
 * here. The remaining tests cover a refused wear, taking off glasses and where a decoration
 * refresh is delivered, with no screen.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import android.databinding.ObservableArrayMap;
import android.databinding.ObservableMap;
import android.os.Looper;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.activity.dress.DressShopActivity;
import com.lanlalin.blockymods.view.activity.friends.FriendInfoActivity;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;
import com.lanlalin.blockymods.view.widget.DressLoadingView;
import com.lanlalin.blockymods.web.DressItemService;
import com.lanlalin.greendao.entity.Friend;
import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.entity.BuyDressResponse;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dress: on the main screen's dress tab, the clothes tab shows the owned tops, a tap wears one (the preview
 * changes, the worn list holds it), a second tap takes it off again, and its third list the owned crowns; a friend's info screen dresses its preview in what the friend wears
 * and lists those goods, which open the shop.
 */
@RunWith(RobolectricTestRunner.class)
public class DressWearTest {
    /**
     * Shared by every test in the class; most tests sign in their own account on it.
     */
    private static Backend backend;
    private BaseRxAppCompatActivity host;
    /**
     * JUnit makes a new test instance for each test method, so these maps start empty in every
     * test.
     */
    private final ObservableMap<Long, String> resourceIds = new ObservableArrayMap<>();
    private final ObservableMap<Long, String> icons = new ObservableArrayMap<>();
    private final ObservableMap<Long, Long> ids = new ObservableArrayMap<>();

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        host = Players.host();
        ShadowToast.reset();
    }

    /**
     * Loads one list straight from the model with no screen. listType 0 holds one item with status
     * 1 after a wear and is empty after taking it off.
     */
    private List<DressItem> tab(int listType) {
        Answer<List<DressItem>> answer = new Answer<>();
        new DressListModel(host, R.string.no_data, listType, resourceIds, icons, ids).onLoad(answer);
        return answer.await().data;
    }

    /** The list of the page the pager shows. */
    private static RecyclerView shownList(ViewPager pages) {
        // Pages lie side by side, so the shown page is the child whose left edge equals the
        // pager's scroll offset. Null when no child matches.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) return Friends.find(pages.getChildAt(i), RecyclerView.class);
        }
        return null;
    }

    @Test
    public void anOwnedTopOnTheDressTabIsWornAndTakenOff() {
        JsonObject account = Players.signIn(backend);
        // The golds go on the signed-in account's object before buying, so the purchase of both
        // goods can go through.
        account.addProperty("golds", 1000L);
        Answer<BuyDressResponse> bought = new Answer<>();
        ShopRepository.buyDresses(Arrays.asList(101L, 105L), bought); // a top and a crown
        bought.await();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the wait lambda keep the fragment it finds, because a lambda
        // cannot assign a local variable.
        Fragment[] dress = new Fragment[1];
        // The fragment is looked up by tag until the activity has added it, with 10000 as the
        // limit passed to AppStart.await.
        AppStart.await(() -> (dress[0] = main.getSupportFragmentManager().findFragmentByTag("DressFragment")) != null, 10000);
        main.findViewById(R.id.rb_2).performClick(); // the dress tab
        View screen = dress[0].getView();
        // The CLOTH tab is found by its view tag. The wait below expects its click to move the
        // pager to item 1.
        Friends.find(screen, DressRadioGroup.class).findViewWithTag(DressRadioGroup.Tab.CLOTH).performClick();
        ViewPager pages = Friends.find(screen, ViewPager.class);
        Answer.await(() -> pages.getCurrentItem() == 1 && shownList(pages).getChildCount() > 0); // the tops
        RecyclerView tops = shownList(pages);
        // Of the two goods bought, only one is a top, so the tops list has one row.
        assertEquals(1, tops.getChildCount());
        // the preview leaves room: the tabs and the page lie within the window
        Answer.await(() -> AppStart.inWindow(Friends.find(screen, DressRadioGroup.class)) && AppStart.inWindow(tops.getChildAt(0)));

        List<String> preview = new ArrayList<>();
        // Preview names are collected in order, and each wait asks only that a given name has
        // appeared.
        Messenger.getDefault().register(this, "token.change.clothes", String.class, preview::add);
        tops.getChildAt(0).performClick();
        // Wearing posts the item's preview name; the worn list, reloaded, then holds one item with
        // status 1.
        Answer.await(() -> preview.contains("clothes_tops.30"));
        assertEquals(1, tab(0).get(0).getStatus());
        tops.getChildAt(0).performClick(); // a second tap takes it off
        // Taking it off posts a different name for the same part, and the worn list is empty
        // again.
        Answer.await(() -> preview.contains("clothes_tops.1"));
        assertTrue(tab(0).isEmpty());

        // the third list is the crowns': the owned crown, not the placeholder asking for VIP
        pages.setCurrentItem(3, false);
        // Waits until the pager shows a list other than the tops list, and that list has a row.
        Answer.await(() -> shownList(pages) != null && shownList(pages) != tops && shownList(pages).getChildCount() > 0);
        shownList(pages).getChildAt(0).performClick();
        Answer.await(() -> preview.contains("custom_crown.30"));
        Messenger.getDefault().unregister(this);
    }

    @Test
    public void aFriendsWornGoodsShowOnTheirInfoScreenAndOpenTheShop() {
        // The first account buys item 101 and fetches its data. It is later viewed as a friend by
        // a second account.
        JsonObject wearer = Players.signIn(backend);
        wearer.addProperty("golds", 1000L);
        Answer<BuyDressResponse> bought = new Answer<>();
        ShopRepository.buyDresses(Arrays.asList(101L), bought);
        bought.await();
        Answer<DressItem> worn = new Answer<>();
        DressItemService.fetchDressItem(host, 101L, worn);
        worn.await();

        Players.signIn(backend);
        Friend friend = new Friend();
        friend.setNickName("Wearer");
        friend.setSex(1);
        // The Friend object carries only a nickname and a sex; the user id and the 2 travel in the
        // intent info.
        ActivityNavigator.startFriendInfo(host, new FriendActivityIntentInfo(Friends.id(wearer), 2), friend);
        // The intent the host started is taken off it and used to build the info activity.
        FriendInfoActivity info = Robolectric.buildActivity(FriendInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View screen = info.findViewById(android.R.id.content);
        // the preview has put on the worn parts: its loading view is gone
        DressLoadingView loading = Friends.find(screen, DressLoadingView.class);
        Answer.await(() -> loading.getVisibility() == View.GONE);
        RecyclerView goods = Friends.find(screen, RecyclerView.class);
        // One row for the one good the wearer bought, and that row shows the text 300.
        Answer.await(() -> goods.getChildCount() == 1);
        assertTrue(Friends.shows(goods, "300"));
        goods.getChildAt(0).performClick();
        // The activity started from the row is checked by its class name.
        assertEquals(DressShopActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wearingFailsWithATipWhenTheServerRefuses() {
        Players.signIn(backend);
        // The item is built locally and never bought in this test, so the server refuses to put it
        // on.
        DressItem notOwned = new DressItem();
        notOwned.setId(102);
        notOwned.setTypeId(8);
        notOwned.setResourceId("clothes_tops.31");
        new DressItemViewModel(host, notOwned, resourceIds, 1, icons, ids).clickCommand.execute();
        Answer.await(() -> host.getString(R.string.user_no_dress_info).equals(Answer.latestTip()));
        // The refused item's resource name never reached the shared map.
        assertFalse(resourceIds.containsValue("clothes_tops.31"));
    }

    @Test
    public void theGlassesButtonTakesOffTheWornGlasses() {
        Players.signIn(backend).addProperty("golds", 1000L);
        Answer<BuyDressResponse> bought = new Answer<>();
        ShopRepository.buyDresses(Arrays.asList(109L), bought); // glasses, for the slot after the default glasses' slot 3
        bought.await();
        DressViewModel dress = new DressViewModel(host);
        DressItem glasses = new DressItem();
        glasses.setId(109);
        glasses.setTypeId(4);
        glasses.setResourceId("custom_glasses.30");
        ((DressItemViewModel) dress.slotItems.get(4).listModel.createItemViewModel(glasses)).clickCommand.execute();
        // Slot 4 matches the glasses' typeId. glassCommand runs only after the wear has landed
        // there, so there is something to take off.
        Answer.await(() -> dress.dressIdBySlot.get(4L) != null);
        dress.glassCommand.execute();
        assertEquals("empty", dress.slotStates.get(4L));
        // Released after the assert so the view model's listeners end with the test.
        dress.onDestroy();
    }

    @Test
    public void aDecorationRefreshResetsTheDressOnTheMainThread() {
        DressViewModel dress = new DressViewModel(host);
        Thread[] on = new Thread[1];
        // The handler records the thread it runs on, written through an array for the same lambda
        // reason as above.
        Messenger.getDefault().register(this, "token.refresh.decoration.type", RefreshMsg.class, m -> on[0] = Thread.currentThread());
        Messenger.getDefault().sendNoMsg("token.refresh.decoration.type"); // as a sign-in does
        // Advancing the main looper by a second runs the messages posted to it, including ones
        // delayed up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Answer.await(() -> on[0] != null);
        Messenger.getDefault().unregister(this);
        dress.onDestroy();
        // Compared by identity with the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), on[0]);
    }
}
