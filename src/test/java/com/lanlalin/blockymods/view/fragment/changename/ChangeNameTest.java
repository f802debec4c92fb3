/*
 * Each test signs a player in on its own Backend. rename drives ChangeNameViewModel on a new host:
 * it sets the name, waits for the nick name dialog, records in priceShown whether the price shows,
 * and presses sure. The first test renames three times in order: free, then paid with no diamonds,
 * which leads to the recharge dialog, then paid with 150 diamonds.
 */
package com.lanlalin.blockymods.view.fragment.changename;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.dialog.ChangeNicknameDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The change name screen (its view model, as the title bar's Done button drives it): the first
 * change is free, a later one costs diamonds and offers a recharge when they are short.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeNameTest {
    private Backend backend;
    private JsonObject account;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        account = Players.signIn(backend);
    }

    /** Whether the last nick name dialog showed a price. */
    private boolean priceShown;

    /** Opens the change name screen, types the name and confirms in the nick name dialog. */
    private BaseRxAppCompatActivity rename(String name) {
        BaseRxAppCompatActivity screen = Players.host();
        ChangeNameViewModel changeName = new ChangeNameViewModel(screen);
        changeName.changeCommand.execute(name);
        // Kept so the wait can tell a newly opened dialog from one that was already showing.
        Dialog before = ShadowDialog.getLatestDialog();
        // the dialog opens once the free-or-paid answer is in
        Answer.await(() -> {
            // Called again on each check until the free-or-paid answer lets a dialog open.
            changeName.showChangeDialog();
            return ShadowDialog.getLatestDialog() != before;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangeNicknameDialog);
        // isShown requires the view and every ancestor to be visible, so a hidden price row reads
        // as false.
        priceShown = dialog.findViewById(R.id.tvDiamond).isShown();
        dialog.findViewById(R.id.btnSure).performClick();
        return screen;
    }

    @Test
    public void theFirstChangeIsFreeAndALaterOneCostsDiamonds() {
        BaseRxAppCompatActivity first = rename("Free" + System.nanoTime());
        assertFalse(priceShown);
        Answer.await(first::isFinishing);
        assertEquals(account.get("nickName").getAsString(), AccountCenter.newInstance().nickName.get());
        // The free change charged nothing.
        assertEquals(0, account.get("diamonds").getAsLong());

        BaseRxAppCompatActivity poor = rename("Paid" + System.nanoTime());
        assertTrue(priceShown);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.llDiamond).getVisibility());
        // Pressing sure with 0 diamonds opens a two-button dialog that says there are not enough
        // diamonds.
        Answer.await(() -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        assertEquals(poor.getString(R.string.good_diamonds_not_enough),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDetails)).getText().toString());

        // With 150 diamonds the paid rename goes through and leaves 50, so it cost 100.
        account.addProperty("diamonds", 150L);
        String paid = "Paid" + System.nanoTime();
        BaseRxAppCompatActivity rich = rename(paid);
        Answer.await(rich::isFinishing);
        assertEquals(paid, account.get("nickName").getAsString());
        assertEquals(50, account.get("diamonds").getAsLong());
    }

    @Test
    public void aNameAnotherPlayerHasIsRefused() {
        // Another account already holds the name, so the rename is refused with the "exists" tip
        // and the screen stays open.
        JsonObject other = backend.store.newAccount("other");
        other.addProperty("nickName", "Taken" + System.nanoTime());

        BaseRxAppCompatActivity screen = rename(other.get("nickName").getAsString());
        Answer.await(() -> screen.getString(R.string.account_nickname_exist).equals(Answer.latestTip()));
        assertFalse(screen.isFinishing());
    }
}
