package com.lanlalin.blockymods.view.fragment.banner;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.activity.html.HtmlActivity;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.standin.backend.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The pages a banner opens (in the banner screen, or full screen): their script interface hands
 * the account (token and user id) to the app's own pages only.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerPageTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start();
    }

    /** Calls the script interface as a page's script does, on a thread of its own. */
    private static String fromScript(Callable<String> call) throws Exception {
        FutureTask<String> answer = new FutureTask<>(call);
        new Thread(answer).start();
        AppStart.await(answer::isDone, 5000);
        return answer.get();
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheAccount() throws Exception {
        JsonObject player = Players.signIn(backend);
        String token = player.get("accessToken").getAsString();
        String userId = player.get("userId").getAsString();

        // an inside banner's page, as the banner opens it
        Bundle bundle = new Bundle();
        bundle.putString("banner.target.url", "http://static.example/activity/banner.html");
        TemplateUtils.startTemplate(RuntimeEnvironment.getApplication(), BannerFragment.class, "Banner", bundle);
        BannerFragment banner = (BannerFragment) AppStart.openTemplate();
        assertEquals(token, fromScript(banner::getAccessToken));
        assertEquals(userId, fromScript(banner::getUserId));
        // a page of another site that it goes on to (the screen is its page view)
        ((WebView) banner.getView()).loadUrl("http://pages.other.test/");
        assertEquals("", banner.getAccessToken());
        assertEquals("0", banner.getUserId());

        // a full-screen banner's page of another site
        ActivityNavigator.startHtml(banner.getActivity(), "https://pages.other.test/banner.html");
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, AppStart.awaitStarted(HtmlActivity.class)).setup().get();
        assertEquals("", html.getAccessToken());
        assertEquals("0", html.getUserId_2());
    }

    @Test
    public void thePagesCloseClosesTheBannerScreen() throws Exception {
        Players.signIn(backend);
        Bundle bundle = new Bundle();
        bundle.putString("banner.target.url", "http://static.example/activity/banner.html");
        TemplateUtils.startTemplate(RuntimeEnvironment.getApplication(), BannerFragment.class, "Banner", bundle);
        BannerFragment banner = (BannerFragment) AppStart.openTemplate();
        fromScript(() -> { banner.close(); return ""; });
        assertTrue(banner.getActivity().isFinishing());
    }
}
