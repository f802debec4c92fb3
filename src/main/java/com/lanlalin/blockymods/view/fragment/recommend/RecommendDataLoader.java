/*
 * Fills the recommend screen's observable state. Banners and game-update names arrive through
 * async web callbacks, while announcements are read from AppInfoCenter and compared with a stored
 * update time. Each public method writes into lists or fields that RecommendViewModel passes in,
 * so the loader keeps no state of its own. showAnnouncement decides announcement visibility and
 * the listeners attached by showNoticeDialog clear it, and both use the same
 * "main.announcement.version.modify.time" preference.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.entity.SystemAnnouncementInfo;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.NoticeDialog;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.BannerEntity;

import java.util.List;
import java.util.Map;

public class RecommendDataLoader {
    /**
     * The arguments are titles, image URLs and entities, in that order. onError does nothing, so a
     * failed request leaves the current banners in place.
     */
    public void loadBanners(Context context, ObservableList<String> observableList, ObservableList<String> observableList2, ObservableList<BannerEntity> observableList3) {
        AccountApi.getBanners(context, new OnResponseListener<List<BannerEntity>>() {
            @Override
            public void onSuccess(List<BannerEntity> list) {
                RecommendDataLoader.this.fillBanners(list, observableList, observableList2, observableList3);
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showPositiveTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    public void fillBanners(List<BannerEntity> list, ObservableList<String> observableList, ObservableList<String> observableList2, ObservableList<BannerEntity> observableList3) {
        // Clearing only on a non-empty response keeps the old banners when the server returns
        // none, and a null list throws here.
        if (list.size() > 0) {
            observableList.clear();
            observableList2.clear();
            observableList3.clear();
        }
        for (BannerEntity bannerEntity : list) {
            if (bannerEntity != null) {
                String str;
                if (bannerEntity.getTitles() != null) {
                    // The title comes from the device language key and falls back to "en_US"; it
                    // stays null if neither key exists, and a null titles map gives an empty
                    // title.
                    str = (String) bannerEntity.getTitles().get(CommonHelper.getLanguage());
                    if (str == null) {
                        str = (String) bannerEntity.getTitles().get("en_US");
                    }
                } else {
                    str = "";
                }
                // only banners this app version supports
                if (608 >= bannerEntity.getVersion()) {
                    bannerEntity.setTitle(str);
                    observableList.add(str);
                    observableList2.add(bannerEntity.getImage());
                    observableList3.add(bannerEntity);
                }
            }
        }
    }

    /**
     * Adds each engine key whose server count exceeds the count stored for that key and the
     * current user, then broadcasts the comma-joined list.
     */
    public void fetchGameUpdates(Context context, ObservableList<String> observableList) {
        GameWebApi.getEngineVersionMap(context, new OnResponseListener<Map<String, Integer>>() {
            @Override
            public void onSuccess(Map<String, Integer> map) {
                for (String str : map.keySet()) {
                    // Stored counts default to 0, so a key never recorded is reported once its
                    // server count is positive. For example, a server count of 3 against a stored
                    // 2 adds the key.
                    long j = SharedUtils.getLong(context, "game.update.sp.name", "game.update.content.count" + str + String.valueOf(AccountCenter.newInstance().userId.get()), 0L);
                    // The contains check prevents duplicates, because this method never clears the
                    // list and it may already hold names from earlier fetches.
                    if (((long) ((Integer) map.get(str)).intValue()) > j && !observableList.contains(str)) {
                        observableList.add(str);
                    }
                }
                // The whole list is sent whenever it is non-empty, including older names, even if
                // this fetch added nothing.
                if (!observableList.isEmpty()) {
                    Messenger.getDefault().send(CommonUtils.joinWithComma(observableList), "token.game.update.content.refresh");
                }
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Sets the flag and the HTML-converted content and prefers the stop-service announcement; it
     * never sets the flag to false.
     */
    public void showAnnouncement(Context context, ObservableField<Boolean> observableField, ObservableField<String> observableField2) {
        SystemAnnouncementInfo systemAnnouncementInfo = AppInfoCenter.newInstance().getSystemAnnouncementInfo();
        SystemAnnouncementInfo stopServiceAnnouncementInfo = AppInfoCenter.newInstance().getStopServiceAnnouncementInfo();
        // Both announcements compare against one stored time. For example, a stop-service time of
        // 100 equal to a stored 100 falls through, and a system time of 200 then shows the system
        // text.
        if (stopServiceAnnouncementInfo == null || !stopServiceAnnouncementInfo.isIsShowInGame() || stopServiceAnnouncementInfo.getUpdateTime() == SharedUtils.getLong(context, "main.announcement.version.modify.time")) {
            if (systemAnnouncementInfo != null && systemAnnouncementInfo.isIsShowInGame() && systemAnnouncementInfo.getUpdateTime() != SharedUtils.getLong(context, "main.announcement.version.modify.time")) {
                observableField.set(Boolean.valueOf(true));
                observableField2.set(CommonUtils.htmlParagraphsToBr(systemAnnouncementInfo.getContent()));
            }
        } else {
            observableField.set(Boolean.valueOf(true));
            observableField2.set(CommonUtils.htmlParagraphsToBr(stopServiceAnnouncementInfo.getContent()));
        }
    }

    /**
     * Opens the stop-service notice when it is flagged for in-game display and not yet read, and
     * otherwise the system notice. The dialog listener hides the flag and records that
     * announcement's update time.
     */
    public void showNoticeDialog(final Context context, ObservableField<Boolean> observableField) {
        final SystemAnnouncementInfo systemAnnouncementInfo = AppInfoCenter.newInstance().getSystemAnnouncementInfo();
        final SystemAnnouncementInfo stopServiceAnnouncementInfo = AppInfoCenter.newInstance().getStopServiceAnnouncementInfo();
        // Unlike showAnnouncement, the system branch below skips the stored-time check, so the
        // system notice still opens after it has been read.
        if (stopServiceAnnouncementInfo != null && stopServiceAnnouncementInfo.isIsShowInGame() && stopServiceAnnouncementInfo.getUpdateTime() != SharedUtils.getLong(context, "main.announcement.version.modify.time")) {
            // The dialog gets the info fetched again from AppInfoCenter, while the listener
            // records the time from the copy read above.
            new NoticeDialog(context, context.getString(R.string.stop_service_announcement), AppInfoCenter.newInstance().getStopServiceAnnouncementInfo()).setListener(() -> markStopAnnouncementRead(observableField, context, stopServiceAnnouncementInfo)).show();
        } else if (systemAnnouncementInfo != null && systemAnnouncementInfo.isIsShowInGame()) {
            new NoticeDialog(context, context.getString(R.string.system_announcement), AppInfoCenter.newInstance().getSystemAnnouncementInfo()).setListener(() -> markSystemAnnouncementRead(observableField, context, systemAnnouncementInfo)).show();
        }
    }

    /**
     * Runs from the dialog listener: it hides the announcement flag and stores this announcement's
     * update time, so showAnnouncement skips it until that time changes.
     */
    static void markStopAnnouncementRead(ObservableField observableField, Context context, SystemAnnouncementInfo systemAnnouncementInfo) {
        observableField.set(Boolean.valueOf(false));
        SharedUtils.putLong(context, "main.announcement.version.modify.time", systemAnnouncementInfo.getUpdateTime());
    }

    /**
     * Takes the same steps for the system announcement's update time.
     */
    static void markSystemAnnouncementRead(ObservableField observableField, Context context, SystemAnnouncementInfo systemAnnouncementInfo) {
        observableField.set(Boolean.valueOf(false));
        SharedUtils.putLong(context, "main.announcement.version.modify.time", systemAnnouncementInfo.getUpdateTime());
    }
}
