/*
 * Static binding helpers for a Banner carousel: they forward page selection to a ReplyCommand,
 * load image lists through Glide with optional titles, apply style, and route clicks. For clicks,
 * bindClickListener splits the BannerEntity list into four index-aligned lists and hands them to
 * BannerClickListener, which calls handleBannerClick with the clicked position. handleBannerClick
 * either dispatches in-app by keywords in the entry's URL or opens the URL in an external browser,
 * then logs an analytics event on China builds. Every list read in handleBannerClick is indexed by
 * the same position, so all of them must come from the same entity list.
 */
package com.lanlalin.blockymods.binding.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.fragment.banner.BannerFragment;
import com.lanlalin.blockymods.view.fragment.gamedetail.GameDetailModel;
import com.lanlalin.blockymods.view.fragment.preheat.PreheatFragment;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.fragment.share.ShareFragment;
import com.lanlalin.blockymods.view.fragment.vip.VipFragment;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.greendao.entity.BannerEntity;
import com.tendcloud.tenddata.TCAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerBindAdapters {

    /**
     * Only onPageSelected is forwarded, passing the selected position; scroll callbacks are
     * ignored, and a null command makes the listener do nothing.
     */
    public static void bindPageChange(Banner banner, final ReplyCommand<Integer> command){
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(command != null){
                    command.execute(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A null or empty image list returns before start(), so the banner is left as it was. Titles
     * are attached only when the list is non-empty, and each call creates a new GlideImageLoader.
     */
    public static void bindImagesAndTitles(Banner banner, List<String> titles, List<?> images) {
        if (images == null || images.size() == 0) {
            return;
        }
        if (titles != null && !titles.isEmpty()) {
            banner.setImages(images).setBannerTitles(titles).setImageLoader(new GlideImageLoader()).start();
        } else {
            banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
        }
    }

    /**
     * An indicatorGravity of 0 keeps the banner's current gravity. Any exception from the banner
     * is printed and swallowed, so a bad style value does not stop binding.
     */
    public static void bindStyle(Banner banner, int bannerStyle, int indicatorGravity){
        try{
            banner.setBannerStyle(bannerStyle);
            if(indicatorGravity != 0){
                banner.setIndicatorGravity(indicatorGravity);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The four extracted lists follow the entity list's order one-to-one, so index i in each
     * refers to the same entity. Together with the entity list and the banner, they are captured
     * by the click listener at bind time.
     */
    public static void bindClickListener(Banner banner, List<BannerEntity> bannerEntityList){
        List<String> targetUrls = extractUrls(bannerEntityList);
        List<Boolean> targetInsides = extractInsideFlags(bannerEntityList);
        List<String> bannerTitles = extractTitles(bannerEntityList);
        List<Boolean> targetFullScreens = extractFullScreenFlags(bannerEntityList);
        banner.setOnBannerListener(BannerClickListener.create(targetUrls, targetInsides, targetFullScreens, bannerEntityList, banner, bannerTitles));
    }


    /**
     * Parameters are raw lists cast per element. Calls that reach the end of the method log
     * "map_banner" on China builds; the branches that return early skip it.
     */
    static void handleBannerClick(List targetUrls, List targetInsides, List targetFullScreens, List bannerEntityList, Banner banner, List bannerTitles, int position) {
        final String targetUrl = (String) targetUrls.get(position);
        // An inside entry is handled in-app; an entry that is not inside goes to the external
        // browser branch further down.
        if ((Boolean) targetInsides.get(position)) {
            if ((Boolean) targetFullScreens.get(position)) {
                // A full-screen entry opens the URL as HTML only when its version is nonzero and
                // at most 608, and it logs two click events. It returns either way, so full-screen
                // entries never reach the analytics step at the end.
                if (((BannerEntity) bannerEntityList.get(position)).getVersion() != 0 && 608 >= ((BannerEntity) bannerEntityList.get(position)).getVersion()) {
                    ActivityNavigator.startHtml(banner.getContext(), targetUrl);
                    TCAgent.onEvent(banner.getContext(), "click_wheel_banner");
                    TCAgent.onEvent(banner.getContext(), "click_wheel_all");
                    return;
                }
                return;
            } else if (targetUrl.contains("jumpToMineGame=")) {
                if (FlavorConfig.isChinaBuild) {
                    GameDetailModel.openGameDetail(banner.getContext(), (String) bannerTitles.get(position), targetUrl.replace("jumpToMineGame=", ""), 0);
                } else {
                    new GameDetailModel(banner.getContext()).openGameDetail((String) bannerTitles.get(position), targetUrl.replace("jumpToMineGame=", ""));
                }
            } else if (targetUrl.contains("jumpToRecharge")) {
                TemplateUtils.startTemplate(banner.getContext(), RechargeFragment.class, banner.getContext().getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
            } else if (targetUrl.contains("jumpToShop")) {
                ActivityNavigator.startDressShop(banner.getContext());
            } else if (targetUrl.contains("jumpToVip")) {
                TemplateUtils.startTemplate(banner.getContext(), VipFragment.class, banner.getContext().getString(R.string.vip_pay_title));
            } else if (targetUrl.contains("jumpToShare")) {
                TemplateUtils.startTemplate(banner.getContext(), ShareFragment.class, banner.getContext().getString(R.string.me_share));
            } else if (targetUrl.contains("jumpToPreheat")) {
                // The preheat id is the URL without "jumpToPreheat=", put in the bundle under
                // "preheat.game.id", and the fragment title is the banner's title.
                Bundle bundle = new Bundle();
                bundle.putString("preheat.game.id", targetUrl.replace("jumpToPreheat=", ""));
                TemplateUtils.startTemplate(banner.getContext(), PreheatFragment.class, (String) bannerTitles.get(position), bundle);
            } else if (targetUrl.contains("jumpToTribe")) {
                Messenger.getDefault().sendNoMsg("token.select.tribe");
            } else if (targetUrl.contains("jumpToCampaign")) {
                // The campaign and appoint-activity routes need the same nonzero, at-most-608
                // version gate. Each then sends a Messenger token picked by a sub-keyword; a URL
                // without a known sub-keyword does nothing.
                if (((BannerEntity) bannerEntityList.get(position)).getVersion() != 0 && 608 >= ((BannerEntity) bannerEntityList.get(position)).getVersion()) {
                    if (targetUrl.contains(":campaign")) {
                        Messenger.getDefault().sendNoMsg("token.go.campaign");
                    } else if (targetUrl.contains(":party")) {
                        Messenger.getDefault().sendNoMsg("token.go.party");
                    } else if (targetUrl.contains(":recharge")) {
                        Messenger.getDefault().sendNoMsg("token.jump.to.activity");
                    }
                }
            } else if (targetUrl.contains("jumpToAppointActivity")) {
                if (((BannerEntity) bannerEntityList.get(position)).getVersion() != 0 && 608 >= ((BannerEntity) bannerEntityList.get(position)).getVersion()) {
                    if (targetUrl.contains(":friendmatch")) {
                        Messenger.getDefault().sendNoMsg("token.go.friend.match");
                    }
                }
            } else {
                // Any inside URL that no keyword matches opens BannerFragment with the URL under
                // "banner.target.url" and the entry's title.
                Bundle bundle = new Bundle();
                bundle.putString("banner.target.url", targetUrl);
                TemplateUtils.startTemplate(banner.getContext(), BannerFragment.class, (String) bannerTitles.get(position), bundle);
            }
        } else if (targetUrl != null) {
            if (CommonUtils.isBrowserAvailable(banner.getContext())) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(targetUrl.replace(" ", "")));
                    banner.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                TipToastUtils.showNegativeTip(banner.getContext(), R.string.no_browser);
            }
        } else {
            // A non-inside entry with a null URL returns here and skips analytics.
            return;
        }
        // Reached after every in-app keyword route except full-screen entries, and after either
        // outcome of the browser branch.
        if (FlavorConfig.isChinaBuild) {
            TCAgent.onEvent(banner.getContext(), "map_banner");
        }
    }

    /**
     * Loads the images with GlideImageLoader and starts the banner, attaching no titles.
     */
    public static void bindImages(Banner banner, List<Integer> images){
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    /**
     * Passes each element of the banner's image list, such as a URL string or a resource id,
     * straight to Glide's load.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * One URL per entity, in list order, so it lines up with the other extracted lists.
     */
    private static List<String> extractUrls(List<BannerEntity> bannerList) {
        List<String> targetUrls = new ArrayList<>();
        for (BannerEntity bannerEntity : bannerList) {
            targetUrls.add(bannerEntity.getUrl());
        }
        return targetUrls;
    }

    private static List<Boolean> extractInsideFlags(List<BannerEntity> bannerList) {
        List<Boolean> targetInsides = new ArrayList<>();
        for (BannerEntity bannerEntity : bannerList) {
            targetInsides.add(bannerEntity.isInside());
        }
        return targetInsides;
    }

    private static List<String> extractTitles(List<BannerEntity> bannerList) {
        List<String> targetUrls = new ArrayList<>();
        for (BannerEntity bannerEntity : bannerList) {
            targetUrls.add(bannerEntity.getTitle());
        }
        return targetUrls;
    }

    private static List<Boolean> extractFullScreenFlags(List<BannerEntity> bannerList) {
        List<Boolean> targetFullScreens = new ArrayList<>();
        for (BannerEntity bannerEntity : bannerList) {
            targetFullScreens.add(bannerEntity.isFullScreen());
        }
        return targetFullScreens;
    }

}
