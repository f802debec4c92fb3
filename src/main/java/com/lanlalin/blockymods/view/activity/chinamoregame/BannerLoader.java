/*
 * Fetches the more-game banners from AccountApi and copies them into three parallel observable
 * lists (titles, images and banner entities) that the caller's bindings read. The request is
 * asynchronous: loadBanners returns at once, and the lists change only later, inside onSuccess. A
 * server error shows the HTTP error message as a toast. A plain onError leaves the lists as they
 * were and shows nothing.
 */
package com.lanlalin.blockymods.view.activity.chinamoregame;

import android.content.Context;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.BannerEntity;

import java.util.List;

public class BannerLoader {

    public void loadBanners(final Context context, final ObservableList<String> titles,
                     final ObservableList<String> images, final ObservableList<BannerEntity> banners) {
        AccountApi.loadMoreGameBanners(context, new OnResponseListener<List<BannerEntity>>() {
            @Override
            public void onSuccess(List<BannerEntity> bannerEntities) {
                onBannersReceived(bannerEntities);
            }

            // Errors reported here are ignored, so any banners already in the lists stay visible.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showPositiveTip(context,
                        HttpUtils.getHttpErrorMsg(context, code));
            }

            private void onBannersReceived(List<BannerEntity> bannerEntities) {
                populateBanners(bannerEntities, titles, images, banners);
            }
        });
    }

    private void populateBanners(List<BannerEntity> bannerEntities,
                                 ObservableList<String> titles, 
                                 ObservableList<String> images, 
                                 ObservableList<BannerEntity> banners) {
        // The lists are cleared only when the reply has entries, so an empty reply keeps the
        // previous banners on screen instead of blanking them.
        if (bannerEntities.size() > 0) {
            titles.clear();
            images.clear();
            banners.clear();
        }
        // All three lists are appended together, so index i in titles, images and banners always
        // refers to the same banner. Null entries are skipped.
        for (BannerEntity bannerEntity : bannerEntities) {
            if (bannerEntity != null) {
                String title = "";
                if (bannerEntity.getTitles() != null) {
                    // The title is looked up under the device language key and falls back to the
                    // en_US entry. When the titles map itself is absent, the title stays an empty
                    // string.
                    title = bannerEntity.getTitles().get(CommonHelper.getLanguage());
                    if (title == null) {
                        title = bannerEntity.getTitles().get("en_US");
                    }
                }
                // only banners whose version is at most 608 are shown
                if (608 >= bannerEntity.getVersion()) {
                    // The chosen title is written back onto the entity, so code reading banners
                    // sees the same text as the titles list.
                    bannerEntity.setTitle(title);
                    titles.add(title);
                    images.add(bannerEntity.getImage());
                    banners.add(bannerEntity);
                }
            }
        }
    }
}
