package com.lanlalin.blockymods.view.fragment.setting;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CacheFragmentBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.activity.html.HtmlActivity;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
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
import org.robolectric.RobolectricTestRunner;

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
 * the settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowTheCacheAndAboutAndClearTheChatCache() throws IOException {
        Players.signIn(Backend.start());
        Activity host = Players.host();
        File picture = new File(host.getFilesDir(), "1001/image/a.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[2048]);
        }
        String size = CacheCleaner.getFormattedCacheSize(host, 3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment[] more = new Fragment[1];
        AppStart.await(() -> (more[0] = main.getSupportFragmentManager().findFragmentByTag("MoreFragment")) != null, 10000);
        AppStart.<MoreViewModel>viewModel(more[0]).settingCommand.execute();
        Fragment page = AppStart.openTemplate();
        for (int word : new int[]{R.string.item_view_account_safe, R.string.item_view_reminder, R.string.item_view_question,
                R.string.item_view_version, R.string.item_view_about, R.string.clear_cache, R.string.setting_log_out}) {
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
        AppStart.await(() -> host.getString(R.string.cache_chat, size).equals(cleaner.chatCacheText.get()), 10000);
        CacheFragmentBinding boxes = DataBindingUtil.getBinding(cache.getView());
        assertEquals(host.getString(R.string.cache_check_chat), boxes.checkBoxSelectAll.getText().toString());
        boxes.checkBoxFirst.setChecked(false);
        boxes.checkBoxSecond.setChecked(false);
        boxes.checkBoxSelectAll.setChecked(true);
        cleaner.clearCommand.execute();

        AppStart.await(() -> host.getString(R.string.clear_cache_success).equals(Answer.latestTip()), 10000);
        assertFalse(picture.exists());
        String empty = CacheCleaner.getFormattedCacheSize(host, 3);
        AppStart.await(() -> empty.equals(settings.cacheSize.get()), 10000);
        assertEquals(host.getString(R.string.cache_chat, empty), cleaner.chatCacheText.get());
    }

    @Test
    public void theHtmlPageOpensItsAddressForTheSignedInUser() throws IOException {
        Players.signIn(Backend.start());
        Activity host = Players.host();
        ActivityNavigator.startHtml(host, "http://127.0.0.1/page.html");
        Activity page = Robolectric.buildActivity(HtmlActivity.class, AppStart.awaitStarted(HtmlActivity.class)).setup().get();

        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/page.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // the pages of another user are dropped: the page remembers whose they are
        assertEquals((long) AccountCenter.newInstance().userId.get(), SharedUtils.getLong(page, "change.user.web.view.clear.cache"));
    }
}
