package com.lanlalin.blockymods.view.fragment.vip;

import android.content.Intent;
import com.lanlalin.blockymods.view.widget.MyViewPager;
import android.view.View;
import android.support.v7.widget.AppCompatButton;
import android.widget.RadioButton;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.vippay.VipPayFragment;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static com.lanlalin.blockymods.AppStart.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * VIP: privileges by level on three pages kept in step with the tabs, the price per level and the
 * pay button (the VIP pay screen).
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private static Backend backend;
    private BaseRxAppCompatActivity host;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    @Before
    public void setUp() {
        // A new host activity for each test, built and set up by Players.host.
        host = Players.host();
    }

    @Test
    public void theVipScreenShowsEachLevelsPrivilegesAndPriceAndPayOpensTheVipPayScreen() {
        Players.signIn(backend);
        TemplateUtils.startTemplate(host, VipFragment.class, host.getString(R.string.vip));
        View screen = Friends.openStarted(host);
        MyViewPager pages = Friends.find(screen, MyViewPager.class);
        String chests = host.getString(R.string.vip_chest);
        // Answer.await runs the main looper for up to 10 s until the condition holds, so the pages
        // can fill before the disabled check on page 0 reads them.
        Answer.await(() -> pages.getChildCount() == 3 && text(pages.getChildAt(0), chests) != null);
        assertFalse(text(pages.getChildAt(0), chests).isEnabled());
        assertTrue(Friends.shows(screen, "$0.99"));

        // Clicking the MVP tab is expected to move the pager to index 2, where the $11.99 price
        // shows.
        screen.findViewById(R.id.rbMvpTab).performClick();
        Answer.await(() -> pages.getCurrentItem() == 2);
        assertTrue(Friends.shows(screen, "$11.99"));
        // This checks the opposite direction: moving the pager to page 1 must check the rbVipUpTab
        // tab and show $4.99.
        pages.setCurrentItem(1);
        Answer.await(() -> ((RadioButton) screen.findViewById(R.id.rbVipUpTab)).isChecked() && Friends.shows(screen, "$4.99"));
        // Unlike page 0, the chest control on page 1 is expected to be enabled.
        Answer.await(() -> text(pages.getChildAt(1), chests) != null && text(pages.getChildAt(1), chests).isEnabled());

        Friends.find(screen, AppCompatButton.class).performClick();
        // Robolectric's shadow records the intent the click started and gives null if nothing was
        // started; the assertion message prints the intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertTrue(String.valueOf(started), started != null && String.valueOf(started.getExtras()).contains(VipPayFragment.class.getName()));
    }
}
