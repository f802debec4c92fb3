/*
 * Drives the settings reached from the "me" tab, the HTML page, and log-out and re-login under
 * Robolectric with the local Backend. The screens are chained through intents:
 * AppStart.awaitStarted returns the intent a screen started, and open() builds that activity. The
 * startGame field holds the current start screen across helpers, and logOut replaces it after each
 * log-out. word() looks up a view by its string after idling the main looper and fails if it is
 * absent; tap() sends a real touch to a view's window.
 */
package com.lanlalin.blockymods.view.fragment.setting;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CacheFragmentBinding;
import com.lanlalin.blockymods.databinding.DialogLoginBinding;
import com.lanlalin.blockymods.databinding.DialogRegisterBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.activity.html.HtmlActivity;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.activity.start.StartActivity;
import com.lanlalin.blockymods.view.activity.startgame.StartGameActivity;
import com.lanlalin.blockymods.view.dialog.PasswordDialog;
import com.lanlalin.blockymods.view.dialog.login.LoginDialog;
import com.lanlalin.blockymods.view.fragment.about.AboutViewModel;
import com.lanlalin.blockymods.view.fragment.cache.CacheViewModel;
import com.lanlalin.blockymods.view.fragment.more.MoreViewModel;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.standin.backend.Backend;
import com.lanlalin.gameblocky.cache.CacheCleaner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings from the "me" tab: its rows and button show their words, the cache size shows, the about
 * page names the version, and clearing the chosen caches empties them (chat pictures here) and tells
 * the settings page. Log out opens the start screen's log-in dialog, whose Register makes a new
 * account with a password; the first account logs in again through the switch dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by the log-out test and replaced in logOut, so it always refers to the most recent start
     * screen.
     */
    private ActivityController<StartGameActivity> startGame;

    @Test
    public void settingsShowTheCacheAndAboutAndClearTheChatCache() throws IOException {
        Players.signIn(Backend.start());
        Activity host = Players.host();
        File picture = new File(host.getFilesDir(), "1001/image/a.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // 2048 bytes in the chat picture folder give the chat cache a non-zero size to show
            // and then clear.
            out.write(new byte[2048]);
        }
        // The size is computed before any screen opens, so the settings and cache pages must show
        // this same text.
        String size = CacheCleaner.getFormattedCacheSize(host, 3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment[] more = new Fragment[1];
        AppStart.await(() -> (more[0] = main.getSupportFragmentManager().findFragmentByTag("MoreFragment")) != null, 10000);
        AppStart.<MoreViewModel>viewModel(more[0]).settingCommand.execute();
        Fragment page = AppStart.openTemplate();
        for (int word : new int[]{R.string.item_view_account_safe, R.string.item_view_reminder, R.string.item_view_question,
                R.string.item_view_version, R.string.item_view_about, R.string.clear_cache, R.string.setting_log_out}) {
            // The message names the missing word when a row or button text is not found.
            assertNotNull(host.getString(word), AppStart.text(page.getView(), host.getString(word)));
        }
        SettingViewModel settings = AppStart.viewModel(page);
        AppStart.await(() -> size.equals(settings.cacheSize.get()), 10000);

        settings.aboutCommand.execute();
        AboutViewModel about = AppStart.viewModel(AppStart.openTemplate());
        assertTrue(about.appVersion.get().startsWith(host.getString(R.string.about_version)));

        settings.clearCacheCommand.execute();
        Fragment cache = AppStart.openTemplate();
        CacheViewModel cleaner = AppStart.viewModel(cache);
        // The chat line formats the size computed above, so waiting for it means the cache page
        // has loaded its sizes.
        AppStart.await(() -> host.getString(R.string.cache_chat, size).equals(cleaner.chatCacheText.get()), 10000);
        CacheFragmentBinding boxes = DataBindingUtil.getBinding(cache.getView());
        assertEquals(host.getString(R.string.cache_check_chat), boxes.checkBoxSelectAll.getText().toString());
        boxes.checkBoxFirst.setChecked(false);
        boxes.checkBoxSecond.setChecked(false);
        // Only the box labelled with the chat text stays checked, so the clear targets the chat
        // pictures.
        boxes.checkBoxSelectAll.setChecked(true);
        cleaner.clearCommand.execute();

        AppStart.await(() -> host.getString(R.string.clear_cache_success).equals(Answer.latestTip()), 10000);
        assertFalse(picture.exists());
        // Recomputed after the clear; the settings page must update to this size on its own.
        String empty = CacheCleaner.getFormattedCacheSize(host, 3);
        AppStart.await(() -> empty.equals(settings.cacheSize.get()), 10000);
        assertEquals(host.getString(R.string.cache_chat, empty), cleaner.chatCacheText.get());
    }

    @Test
    public void theHtmlPageOpensItsAddressForTheSignedInUser() throws IOException {
        Players.signIn(Backend.start());
        Activity host = Players.host();
        ActivityNavigator.startHtml(host, "http://127.0.0.1/page.html");
        // awaitStarted returns the intent the navigator started, so the page is built with the
        // address it was given.
        Activity page = Robolectric.buildActivity(HtmlActivity.class, AppStart.awaitStarted(HtmlActivity.class)).setup().get();

        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/page.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // the pages of another user are dropped: the page remembers whose they are
        assertEquals((long) AccountCenter.newInstance().userId.get(), SharedUtils.getLong(page, "change.user.web.view.clear.cache"));
    }

    @Test
    public void logOutRegistersNewAccountsFromTheLogInDialogAndTheFirstLogsInAgain() throws IOException {
        AppStart.device();
        Backend backend = Backend.start();
        // A userId of 0 starts the flow as a device with no signed-in account.
        AccountCenter.newInstance().userId.set(0L);
        Robolectric.buildActivity(StartActivity.class).setup();
        startGame = Robolectric.buildActivity(StartGameActivity.class, AppStart.awaitStarted(StartGameActivity.class)).setup();
        // The start button leads on to the main screen, which open builds.
        word(startGame.get(), R.string.start_game_button).performClick();
        MainActivity main = open(MainActivity.class);

        main = register(logOut(main), "secret1");
        long first = AccountCenter.newInstance().userId.get();
        // A second registration must produce a different account from the first one.
        main = register(logOut(main), "secret2");
        assertTrue(AccountCenter.newInstance().userId.get() != first);

        // back on the start screen, its log-in control opens the switch dialog, then the log-in dialog
        logOut(main).onBackPressed();
        word(startGame.get(), R.string.account_login).performClick();
        Dialog switchAccount = ShadowDialog.getLatestDialog();
        word(switchAccount.getWindow().getDecorView(), R.string.account_switch).performClick();
        Activity login = open(LoginDialog.class);
        // The form's binding is taken from the first content child, which is the root of its
        // inflated layout.
        DialogLoginBinding form = DataBindingUtil.getBinding(content(login.getWindow().getDecorView()));
        form.etAccount.setText(String.valueOf(first));
        form.etPassword.setText("secret1");
        form.btnLogin.performClick();

        MainActivity back = open(MainActivity.class);
        assertEquals(first, (long) AccountCenter.newInstance().userId.get());
        // Taps the rb_5 tab; the wait below checks that the re-logged-in account's stored nickname
        // appears on screen.
        back.findViewById(R.id.rb_5).performClick();
        String nickName = backend.store.account(first).get("nickName").getAsString();
        AppStart.await(() -> AppStart.text(back.getWindow().getDecorView(), nickName) != null, 10000);
    }

    /** Me, Settings, Log out: the start screen opens with its log-in dialog, which shows its words. */
    private Activity logOut(MainActivity main) {
        Fragment[] more = new Fragment[1];
        AppStart.await(() -> (more[0] = main.getSupportFragmentManager().findFragmentByTag("MoreFragment")) != null, 10000);
        AppStart.<MoreViewModel>viewModel(more[0]).settingCommand.execute();
        Fragment page = AppStart.openTemplate();
        word(page.getView(), R.string.setting_log_out).performClick();
        if (startGame.get().isFinishing()) {
            startGame.destroy(); // as the system does with a finished screen
        }
        // The start screen opened by log-out is built from its started intent and becomes the new
        // startGame.
        startGame = Robolectric.buildActivity(StartGameActivity.class, AppStart.awaitStarted(StartGameActivity.class)).setup();
        Activity login = open(LoginDialog.class);
        for (int word : new int[]{R.string.account_forget_password, R.string.finish, R.string.account_login, R.string.start_activity_login_tip}) {
            // Each call asserts that the word is present, so the loop fails on any missing dialog
            // text.
            word(login, word);
        }
        return login;
    }

    /** Taps the log-in dialog's Register and sets PASSWORD: the new account reaches the main screen. */
    private static MainActivity register(Activity login, String password) {
        tap(word(login, R.string.account_register));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the showing password dialog that Register opened.
        assertTrue(dialog instanceof PasswordDialog && dialog.isShowing());
        // only the showing start screen asks for the password
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PasswordDialog && d.isShowing()).count());
        DialogRegisterBinding form = DataBindingUtil.getBinding(content(dialog.getWindow().getDecorView()));
        form.etAccount.setText(password);
        form.etNickname.setText(password);
        word(dialog.getWindow().getDecorView(), R.string.account_safe_set_password).performClick();
        // Setting the password leads to the main screen, which is built and returned.
        return open(MainActivity.class);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Blocks until a matching intent has been started, then creates, starts and resumes that
        // activity.
        return Robolectric.buildActivity(screen, AppStart.awaitStarted(screen)).setup().get();
    }

    private static View content(View window) {
        // The first child of android.R.id.content is the root of the screen's inflated layout,
        // which DataBindingUtil.getBinding needs.
        return ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static View word(Activity screen, int word) {
        return word(screen.getWindow().getDecorView(), word);
    }

    private static View word(View screen, int word) {
        // Idling first runs pending main-thread work, so views added by posted actions can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        String text = screen.getContext().getString(word);
        // The text itself is the assertion message, so a failure names the missing word.
        View view = AppStart.text(screen, text);
        assertNotNull(text, view);
        return view;
    }

    /** A finger's tap in the middle of VIEW, given to its window as a user's touch is. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Takes the view's centre in window coordinates; for a view at (100, 200) that is 80 wide
        // and 40 high, the touch lands at (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share the same time and point and go to the root view, so the window routes
        // them as it would a user's tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idles again so the work the tap posted, such as opening the dialog, runs before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
