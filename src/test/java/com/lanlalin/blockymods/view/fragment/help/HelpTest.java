/*
 * Robolectric tests that reach the help screen the way the More page does and check where its rows
 * lead. openHelp asks TemplateUtils to start HelpFragment, takes the intent that start recorded on
 * the host's shadow, builds a TemplateActivity from it and waits until the help title shows. tap
 * then searches the view tree for a given text and clicks the nearest ancestor that has a click
 * listener. One test follows a topic row to the detail screen and waits for its first question.
 * The other registers a browser activity and checks that the contact dialog starts a view intent
 * for the Discord invite.
 */
package com.lanlalin.blockymods.view.fragment.help;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogHelpContactBinding;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.utils.TemplateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Help, as the More page opens it: a topic opens the help detail screen with its questions; contact opens the Discord page
 * in a browser (mail and the no-browser tip: HelpDetailTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** The help screen as the More page opens it. */
    private static Activity openHelp(BaseRxAppCompatActivity host) {
        // startTemplate only records the start on the host's shadow; nothing is created until the
        // next line builds an activity from that recorded intent.
        TemplateUtils.startTemplate(host, HelpFragment.class, host.getString(R.string.me_help));
        // getNextStartedActivity takes the intent startTemplate issued, so the TemplateActivity
        // receives the same fragment extras the app would pass; setup drives it through create,
        // start and resume.
        Activity help = Robolectric.buildActivity(TemplateActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The fragment's content can appear after setup returns, so the test polls for the title
        // rather than reading it at once.
        Answer.await(() -> Friends.shows(help.findViewById(android.R.id.content), host.getString(R.string.help_title)));
        return help;
    }

    /** Taps the row (or text) that shows the string. */
    private static void tap(View view, String text) {
        // contentEquals compares the whole CharSequence, so a text that only contains the wanted
        // string does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            view.performClick();
        } else if (view instanceof ViewGroup) {
            // The search keeps going through the siblings after a match, so every view showing the
            // text gets a click, not only the first one.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tap(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void gameBugTopicOpensItsQuestions() {
        Activity help = openHelp(Players.host());
        tap(help.findViewById(android.R.id.content), help.getString(R.string.help_game_bug));
        // The topic tap started another screen; openStarted turns that started intent into the
        // view that is searched next.
        View screen = Friends.openStarted(help);
        Answer.await(() -> Friends.shows(screen, help.getString(R.string.help_game_bug_q1)));
    }

    @Test
    public void contactOpensDiscordInABrowser() {
        Activity host = openHelp(Players.host());
        tap(host.findViewById(android.R.id.content), host.getString(R.string.help_contact_us));
        // The tap on the contact row shows a dialog; getLatestDialog returns the one most recently
        // shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Idling the main looper lets pending work for the new dialog run before its binding is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The binding is read from the first ConstraintLayout found under the dialog's decor view,
        // which gives typed access to its views.
        DialogHelpContactBinding contact = DataBindingUtil.getBinding(Friends.find(dialog.getWindow().getDecorView(), ConstraintLayout.class));

        // The filter matches ACTION_VIEW intents for http and https in the browsable and default
        // categories, like an ordinary browser. Without a matching activity the app shows the
        // no-browser tip instead, which HelpDetailTest checks.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // The made-up component has to be added to the package manager before an intent filter can
        // be attached to it.
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(browser, web);
        // The click on emailBox leads to the invite page, as the assertion below checks.
        contact.emailBox.performClick();
        // getNextStartedActivity returns the intent the click started, and its data string is the
        // invite URL.
        assertEquals("https://discord.gg/INVITE_CODE", shadowOf(host).getNextStartedActivity().getDataString());
    }
}
