package com.lanlalin.blockymods.view.activity.dress;

import android.content.Intent;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableMap;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.dialog.DiamondNotEnoughButtonDialog;
import com.lanlalin.blockymods.view.fragment.shopcar.ShopCarViewModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.messenger.Messenger;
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
 * Dress shop: it opens from the app's navigator with the preview and its pages; a page of decorations for sale, a tap tries one on (and takes it off again), the car
 * buys it with golds; not enough golds or diamonds is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DressShopTest {
    private static Backend backend;
    private BaseRxAppCompatActivity host;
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
        instance.set(null, null);
        host = Players.host();
        ShadowToast.reset();
    }

    /** The shop's first page (tops), as the dress shop loads it. */
    private List<ShopDecorationInfo> tops() {
        Answer<List<ShopDecorationInfo>> answer = new Answer<>();
        new DressListModel(host, 0, 1, 0, resources, icons, picked).onLoad(answer);
        return answer.await().data;
    }

    private void buy(ShopDecorationInfo item) {
        new ShopCarViewModel(host, new ArrayList<>(Collections.singletonList(item))).purchaseCommand.execute();
    }

    @Test
    public void theShopOpensFromTheNavigatorWithItsPreviewAndPages() {
        Players.signIn(backend);
        ActivityNavigator.startDressShop(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DressShopActivity.class.getName(), started.getComponent().getClassName());
        DressShopActivity shop = Robolectric.buildActivity(DressShopActivity.class, started).setup().get();
        View screen = shop.findViewById(android.R.id.content);
        assertTrue(Friends.find(screen, EchoesGLSurfaceView.class) != null);
        assertEquals(8, Friends.find(screen, ViewPager.class).getAdapter().getCount());
        assertTrue(sent("com.fkbl.sandbox.close.loading.dialog"));
    }

    private boolean sent(String action) {
        for (Intent intent : shadowOf(host.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) return true;
        }
        return false;
    }

    @Test
    public void aDecorationIsTriedOnAndBoughtWithGolds() {
        JsonObject account = Players.signIn(backend);
        account.addProperty("golds", 1000L);
        ShopDecorationInfo top = tops().get(0);
        assertEquals(2, top.getCurrency());

        List<String> worn = new ArrayList<>();
        Messenger.getDefault().register(this, "token.shop.change.clothes", String.class, worn::add);
        DressItemViewModel row = new DressItemViewModel(host, top, resources, icons, picked);
        row.clickCommand.execute();
        assertEquals(top.getResourceId(), worn.get(0));
        assertEquals(top, picked.get(top.getTypeId()));
        row.clickCommand.execute(); // a second tap takes it off again
        assertFalse(picked.containsKey(top.getTypeId()));
        assertEquals("clothes_tops.1", worn.get(1));
        Messenger.getDefault().unregister(this);

        buy(top);
        Answer.await(() -> account.get("golds").getAsLong() == 1000 - top.getPrice());
        Answer.await(() -> sent("com.fkbl.sandbox.refresh.shop.list"));
        Answer<List<ShopDecorationInfo>> after = new Answer<>();
        ShopRepository.fetchShopDecorations(host, "", 1, 0, after);
        assertEquals(1, after.await().data.get(0).getHasPurchase());
    }

    @Test
    public void theCarRefusesWhenGoldsOrDiamondsAreShort() {
        Players.signIn(backend);
        List<ShopDecorationInfo> tops = tops();
        buy(tops.get(0));
        Answer.await(() -> host.getString(R.string.gold_not_enough).equals(Answer.latestTip()));

        buy(tops.get(1)); // priced in diamonds: the not-enough-diamonds dialog offers the recharge
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof DiamondNotEnoughButtonDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
