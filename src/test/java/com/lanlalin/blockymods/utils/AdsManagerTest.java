/*
 * Drives AdsManager.shouldShowAd through three states of the shared singletons it reads: no app
 * config, a VIP with an ads config whose main gray is 100, and the same config with VIP cleared.
 */
package com.lanlalin.blockymods.utils;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AdsConfig;
import com.lanlalin.blockymods.entity.AppConfig;
import com.lanlalin.blockymods.entity.AppInfoCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * When the app shows an ad: never without the server's ads config, never to a VIP, and to a
 * player inside the config's gray scale.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    @Test
    public void mainScreenAdNeedsConfigAndNoVip() {
        AppInfoCenter.newInstance().setAppConfig(null);
        // User 16 is set once and kept for all three calls, so only the config and the VIP flag
        // change between the assertions.
        AccountCenter.newInstance().userId.set(16L);
        AccountCenter.newInstance().vip.set(0);
        assertFalse(AdsManager.shouldShowAd(RuntimeEnvironment.application, 0, "g1001"));

        AppConfig config = new AppConfig();
        AdsConfig ads = new AdsConfig();
        // With the gray at 100 the user counts as inside the gray scale, which leaves the VIP flag
        // as the only difference between the last two calls.
        ads.setMainAdsGray(100);
        config.setAdsConfig(ads);
        AppInfoCenter.newInstance().setAppConfig(config);
        AccountCenter.newInstance().vip.set(1);
        assertFalse(AdsManager.shouldShowAd(RuntimeEnvironment.application, 0, "g1001"));

        AccountCenter.newInstance().vip.set(0);
        assertTrue(AdsManager.shouldShowAd(RuntimeEnvironment.application, 0, "g1001"));
    }
}
