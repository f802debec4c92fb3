/*
 * Click listener that keeps the parallel lists and the banner given at bind time. On each click it
 * hands them, with the clicked position, to handleBannerClick.
 */
package com.lanlalin.blockymods.binding.adapter;

import com.youth.banner.Banner;

import java.util.List;

final class BannerClickListener implements com.youth.banner.listener.OnBannerListener {
    private final List bannerEntityList;
    private final Banner banner;
    private final List bannerTitles;
    private final List targetFullScreens;
    private final List targetInsides;
    private final List targetUrls;

    /**
     * The lists are stored as passed, not copied, so later changes to them are seen by later
     * clicks.
     */
    private BannerClickListener(List targetUrls, List targetInsides, List targetFullScreens, List bannerEntityList, Banner banner, List bannerTitles) {
        this.targetUrls = targetUrls;
        this.targetInsides = targetInsides;
        this.targetFullScreens = targetFullScreens;
        this.bannerEntityList = bannerEntityList;
        this.banner = banner;
        this.bannerTitles = bannerTitles;
    }

    /**
     * The only way to build one, since the constructor is private; it is returned as the library's
     * listener type.
     */
    public static com.youth.banner.listener.OnBannerListener create(List targetUrls, List targetInsides, List targetFullScreens, List bannerEntityList, Banner banner, List bannerTitles) {
        return new BannerClickListener(targetUrls, targetInsides, targetFullScreens, bannerEntityList, banner, bannerTitles);
    }

    /**
     * The position indexes every stored list, so each must have an entry for every banner page.
     */
    @Override
    public void OnBannerClick(int position) {
        BannerBindAdapters.handleBannerClick(this.targetUrls, this.targetInsides, this.targetFullScreens, this.bannerEntityList, this.banner, this.bannerTitles, position);
    }
}
