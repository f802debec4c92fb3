package com.lanlalin.blockymods.view.fragment.help;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogHelpContactBinding;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help: a topic opens the help detail screen with its questions; contact opens the Discord page
 * in a browser (mail and the no-browser tip: HelpDetailTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void gameBugTopicOpensItsQuestions() {
        BaseRxAppCompatActivity host = Players.host();
        new HelpViewModel(host).gameBugCommand.execute();
        View screen = Friends.openStarted(host);
        Answer.await(() -> Friends.shows(screen, host.getString(R.string.help_game_bug_q1)));
    }

    @Test
    public void contactOpensDiscordInABrowser() {
        BaseRxAppCompatActivity host = Players.host();
        new HelpViewModel(host).contactCommand.execute();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogHelpContactBinding contact = DataBindingUtil.getBinding(Friends.find(dialog.getWindow().getDecorView(), ConstraintLayout.class));

        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(browser, web);
        contact.emailBox.performClick();
        assertEquals("https://discord.gg/INVITE_CODE", shadowOf(host).getNextStartedActivity().getDataString());
    }
}
