package com.lanlalin.blockymods.view.fragment.share;

import android.view.View;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.dialog.ShareDialog;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Share for rewards: the share screen lists the rewards and opens the share dialog; a share on a
 * platform (the sharing service's answer on the reward token) claims the reward once.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void theRewardListShowsAndASuccessfulShareIsRewardedOnce() throws Exception {
        Backend backend = Backend.start();
        BaseRxAppCompatActivity host = Players.host();
        JsonObject account = Friends.account(backend, "Sharer");
        Friends.signIn(account);
        // the screen as the more page opens it
        TemplateUtils.startTemplate(host, ShareFragment.class, host.getString(R.string.me_share));
        View screen = Friends.openStarted(host);
        Answer.await(() -> Friends.shows(screen, "100"));
        Friends.find(screen, Button.class).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivFacebook).performClick();
        Answer.await(() -> host.getString(R.string.share_reward_success).equals(Answer.latestTip()));
        assertEquals(100L, account.get("golds").getAsLong());

        // the app asks only once; a second claim the server refuses
        SharedUtils.putBoolean(host, "share.success.email" + AccountCenter.newInstance().userId.get(), false);
        ShadowToast.reset();
        Messenger.getDefault().send("facebook", "token.get.share.reward");
        Answer.await(() -> host.getString(R.string.share_reward_failed).equals(Answer.latestTip()));
        assertEquals(100L, account.get("golds").getAsLong());
    }
}
