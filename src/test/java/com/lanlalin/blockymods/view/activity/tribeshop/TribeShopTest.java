/*
 * Tests the tribe shop mostly through its view models. Each test creates a new chief and tribe on
 * one shared backend, loads shop page 6 through TribeShopPageViewModel and buys through
 * TribeShopCarViewModel. The three observable maps are passed to both the page and the item view
 * models, so a try-on made by a row tap can be read back from goods. Answer carries each
 * asynchronous result back to the test, which blocks on await or polls a condition. Two further
 * tests open the real shop activity and the car fragment to check what appears on screen.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import android.databinding.ObservableArrayMap;
import android.databinding.ObservableMap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.fragment.tribeno.Tribes;
import com.lanlalin.blockymods.view.fragment.tribeshopcar.TribeShopCarFragment;
import com.lanlalin.blockymods.view.fragment.tribeshopcar.TribeShopCarViewModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
 * Tribe shop: a page of decorations, picking one tries it on (and a second tap takes it off), the
 * car buys it with the tribe currency; refused when the tribe's level is too low or the currency
 * too little.
 */
@RunWith(RobolectricTestRunner.class)
public class TribeShopTest {
    private static Backend backend;
    private BaseRxAppCompatActivity host;
    /**
     * Shared with every view model this instance builds; the row view model records try-on picks
     * in goods, keyed by the item's type id.
     */
    private final ObservableMap<Long, String> resourceIds = new ObservableArrayMap<>();
    private final ObservableMap<Long, String> iconUrls = new ObservableArrayMap<>();
    private final ObservableMap<Long, TribeShopPageList> goods = new ObservableArrayMap<>();

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        // A new host for each test, and toasts recorded by an earlier test are cleared before this
        // one runs.
        host = Players.host();
        ShadowToast.reset();
    }

    /** Page 6 of the shop (tops). */
    private List<TribeShopPageList> tops() {
        Answer<PageData<TribeShopPageList>> answer = new Answer<>();
        // Calls the list model's loader directly with 0 and 20 and the Answer as its callback, so
        // no list view is needed to fetch the page.
        new TribeShopPageViewModel(host, 6, resourceIds, iconUrls, goods).listModel.onLoad(0, 20, answer);
        // Blocks until the backend answers; data.getData() unwraps the paged result into its item
        // list.
        return answer.await().data.getData();
    }

    private long tribeCurrency() {
        Answer<Long> answer = new Answer<>();
        // Asks the backend on every call, so the value reflects purchases made since the last
        // call.
        TribeRequests.getTribeCount(host, answer);
        return answer.await().data;
    }

    private void buy(TribeShopPageList item) {
        // Wraps the single item in an ArrayList for the car view model and runs its buy command;
        // the outcome arrives later, so callers poll afterwards.
        new TribeShopCarViewModel(host, new ArrayList<>(Collections.singletonList(item))).buyCommand.execute();
    }

    @Test
    public void aPickedDecorationIsTriedOnAndBoughtWithTheTribeCurrency() {
        JsonObject chief = Tribes.player(backend, "Shopper");
        Tribes.create(host, chief, "Tailors");
        Answer<com.lanlalin.blockymods.entity.TribeDonationResponse> donated = new Answer<>();
        // The donation is what gives the new tribe currency; the assert below expects it to come
        // to 200.
        TribeRequests.getDonationResponse(host, 2, 2000, donated);
        donated.await();
        assertEquals(200, tribeCurrency());

        TribeShopPageList top = tops().get(0);
        List<String> worn = new ArrayList<>();
        // Records every resource id sent on the change-clothes token, so the try-on and the
        // take-off messages can be checked in order.
        Messenger.getDefault().register(this, "token.shop.change.clothes", String.class, worn::add);
        TribeShopItemViewModel row = new TribeShopItemViewModel(host, top, resourceIds, iconUrls, goods);
        row.clickCommand.execute();
        // The first tap sends the item's own resource id and stores the item in goods under its
        // type id.
        assertEquals(top.getResourceId(), worn.get(0));
        assertEquals(top, goods.get(top.getTypeId()));
        row.clickCommand.execute(); // a second tap takes it off again
        assertFalse(goods.containsKey(top.getTypeId()));
        // Taking the top off sends "clothes_tops.1" rather than the item's id.
        assertEquals("clothes_tops.1", worn.get(1));
        // Unregistered before buying so later messages no longer reach this test object.
        Messenger.getDefault().unregister(this);

        buy(top);
        // Polls because the purchase completes asynchronously; the expected balance uses the
        // item's own price, e.g. a price of 50 leaves 150.
        Answer.await(() -> tribeCurrency() == 200 - top.getPrice());
        // Reloading the page shows the bought top flagged with hasPurchase 1.
        assertEquals(1, tops().get(0).getHasPurchase());
    }

    @Test
    public void theCarRefusesGoodsAboveTheTribesLevelOrTheCurrency() {
        JsonObject chief = Tribes.player(backend, "Window");
        Tribes.create(host, chief, "Gazers");
        List<TribeShopPageList> tops = tops();
        TribeShopPageList cheap = tops.get(0);
        TribeShopPageList grand = tops.get(1);
        // The low-level refusal below relies on the second top needing a clan level above 1.
        assertTrue(grand.getClanLevel() > 1);

        buy(grand);
        // Buying grand must end in the low-level tip.
        Answer.await(() -> host.getString(R.string.tribe_low_level).equals(Answer.latestTip()));
        buy(cheap);
        // cheap gets past the level check, but this tribe never donated and has no currency, so
        // the car refuses it for lack of golds.
        Answer.await(() -> host.getString(R.string.tribe_not_enough_golds).equals(Answer.latestTip()));
        // Neither refused purchase may take any currency.
        assertEquals(0, tribeCurrency());
    }

    @Test
    public void theShopScreenShowsItsGoodsUnderThePreview() {
        Tribes.create(host, Tribes.player(backend, "Viewer"), "Lookers");
        ActivityNavigator.startTribeShop(host);
        // Builds the shop from the intent startTribeShop fired on the host.
        TribeShopActivity shop = Robolectric.buildActivity(TribeShopActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View screen = shop.findViewById(android.R.id.content);
        // Passes once both the preview pager and the car label lie inside the window.
        Answer.await(() -> AppStart.inWindow(Friends.find(screen, ViewPager.class))
                && AppStart.inWindow(AppStart.text(screen, shop.getString(R.string.dress_shop_car))));
    }

    @Test
    public void theCarShowsEachPickedDecorationWithItsPrice() {
        Tribes.create(host, Tribes.player(backend, "Picker"), "Pickers");
        List<TribeShopPageList> tops = tops();
        Bundle bundle = new Bundle();
        // The car fragment reads its goods from this serializable list under this bundle key; two
        // tops are enough to check two distinct prices.
        bundle.putSerializable("tribe.shop.car.goods.list", new ArrayList<>(tops.subList(0, 2)));
        TemplateUtils.startTemplate(host, TribeShopCarFragment.class, "", bundle);
        View car = Friends.openStarted(host);
        // Each price is matched as its plain decimal text.
        Answer.await(() -> Friends.shows(car, String.valueOf(tops.get(0).getPrice()))
                && Friends.shows(car, String.valueOf(tops.get(1).getPrice())));
    }
}
