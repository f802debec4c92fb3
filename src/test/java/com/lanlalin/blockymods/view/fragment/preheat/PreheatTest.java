/*
 * A single Robolectric test for the warm-up page. It signs a player in and puts a Banner on a host
 * activity with one title, one image and a click listener built from a BannerEntity that points
 * inside the app with jumpToPreheat=g1001. It clicks the banner's image and checks that the
 * started template screen is a PreheatFragment titled "Coming soon". It then waits for the
 * featured plays the backend returns to show.
 */
package com.lanlalin.blockymods.view.fragment.preheat;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.binding.adapter.BannerBindAdapters;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.greendao.entity.BannerEntity;
import com.lanlalin.standin.backend.Backend;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertTrue;

/**
 * A coming game's warm-up page: a banner that jumps to it opens the page with the game's featured
 * plays from the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class PreheatTest {

    @Test
    public void aPreheatBannerOpensTheGamesWarmUpPage() throws IOException {
        Players.signIn(Backend.start());
        Activity host = Players.host();
        // inside is true and the url holds jumpToPreheat=g1001, the target the click should open.
        BannerEntity entity = new Gson().fromJson("{\"title\":\"Coming soon\",\"image\":\"\",\"inside\":true,\"url\":\"jumpToPreheat=g1001\"}", BannerEntity.class);
        Banner banner = new Banner(host);
        host.setContentView(banner);
        BannerBindAdapters.bindImagesAndTitles(banner, Collections.singletonList("Coming soon"), Collections.singletonList(""));
        BannerBindAdapters.bindClickListener(banner, Collections.singletonList(entity));
        // The banner makes its image views after binding, so the test waits up to 5000 ms for one
        // before clicking it.
        AppStart.await(() -> Friends.find(banner, android.widget.ImageView.class) != null, 5000);
        Friends.find(banner, android.widget.ImageView.class).performClick();

        Fragment page = AppStart.openTemplate();
        assertTrue(page instanceof PreheatFragment);
        assertTrue(Friends.shows(page.getActivity().findViewById(android.R.id.content), "Coming soon"));
        View screen = page.getView();
        // The featured plays come from the backend after the page opens, so this wait allows up to
        // 10000 ms.
        AppStart.await(() -> Friends.shows(screen, "Sky Islands 1") && Friends.shows(screen, "Sky Islands 2"), 10000);
    }
}
