/*
 * Handles start-game notices, plus start reporting and location upload. The system announcement is
 * fetched into AppInfoCenter and shown in a NoticeDialog when forced, or when it is enabled and
 * its update time differs from the one saved in shared preferences. The new time is then saved so
 * each version shows once. The stop-service announcement either shows a blocking dialog or calls
 * back so the caller can go on. Location requests pass through LocationResultCallback into
 * onLocationResult, which uploads good fixes.
 */
package com.lanlalin.blockymods.view.activity.startgame;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.entity.SystemAnnouncementInfo;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.blockymods.utils.LocationHelper;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.view.dialog.NoticeDialog;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.blockymods.web.MapRepository;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.tencentmaputils.TencentLocationProvider;
import com.tendcloud.tenddata.TCAgent;

public class AnnouncementManager {

    public void checkAnnouncement(final Context context, final boolean forceShow) {
        // Read before any request so the network callback compares against the time saved at call
        // time.
        final long lastModifyTime = SharedUtils.getLong(context, "announcement.version.modify.time");
        if (AppInfoCenter.newInstance().getSystemAnnouncementInfo() != null) {
            showAnnouncementIfNeeded(context, forceShow, lastModifyTime);
        } else {
            GameWebApi.getAnnouncement(context, "blockymods", new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    saveSystemAnnouncement((SystemAnnouncementInfo) o);
                }

                public void saveSystemAnnouncement(SystemAnnouncementInfo systemAnnouncementInfo) {
                    // A null body leaves the cache empty, so the next call fetches again. onError
                    // stays silent while server errors show a toast.
                    if (systemAnnouncementInfo != null) {
                        AppInfoCenter.newInstance().setSystemAnnouncementInfo(systemAnnouncementInfo);
                        showAnnouncementIfNeeded(context, forceShow, lastModifyTime);
                    }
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
    }

    private void showAnnouncementIfNeeded(Context context, boolean forceShow, long lastModifyTime) {
        // Trace: the saved time is 100 and the announcement is enabled with update time 200, not
        // forced. Since 200 != 100 it shows and 200 is saved; the next call finds 200 == 200 and
        // skips it. forceShow skips both checks.
        if (forceShow || (AppInfoCenter.newInstance().getSystemAnnouncementInfo().isIsShow() &&
                AppInfoCenter.newInstance().getSystemAnnouncementInfo().getUpdateTime() != lastModifyTime)) {
            new NoticeDialog(context, context.getString(R.string.system_announcement),
                    AppInfoCenter.newInstance().getSystemAnnouncementInfo()).show();
            // Saved even on a forced show, so a forced view also counts as seen for that version.
            SharedUtils.putLong(context, "announcement.version.modify.time",
                    AppInfoCenter.newInstance().getSystemAnnouncementInfo().getUpdateTime());
        }
    }

    public void checkStopServiceAnnouncement(final Context context, final OnViewClickListener listener) {
        // Contract: listener.onClick runs only when no stop-service dialog is shown. When the
        // announcement is enabled the dialog appears and the listener is never called, so the
        // caller's next step stays blocked. The cached branch needs no loading dialog.
        if (AppInfoCenter.newInstance().getStopServiceAnnouncementInfo() != null) {
            if (AppInfoCenter.newInstance().getStopServiceAnnouncementInfo().isIsShow()) {
                new NoticeDialog(context, context.getString(R.string.stop_service_announcement),
                        AppInfoCenter.newInstance().getStopServiceAnnouncementInfo()).show();
            } else {
                listener.onClick();
            }
        } else {
            // Shown only while fetching; every callback dismisses it if it is still showing.
            final LoadingDialog loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
            GameWebApi.getLatestAnnouncement(context, new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    saveStopServiceAnnouncement((SystemAnnouncementInfo) o);
                }

                public void saveStopServiceAnnouncement(SystemAnnouncementInfo systemAnnouncementInfo) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // A null body is cached as an empty info object, so later checks take the
                    // cached branch instead of fetching again.
                    AppInfoCenter.newInstance().setStopServiceAnnouncementInfo((systemAnnouncementInfo == null) ?
                            new SystemAnnouncementInfo() : systemAnnouncementInfo);
                    if (systemAnnouncementInfo != null && systemAnnouncementInfo.isIsShow()) {
                        new NoticeDialog(context, context.getString(R.string.stop_service_announcement),
                                systemAnnouncementInfo).show();
                    } else {
                        listener.onClick();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Errors let the flow continue as if there were no announcement; server errors
                    // also show a toast after continuing.
                    listener.onClick();
                }

                @Override
                public void onServerError(int code) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    listener.onClick();
                    TipToastUtils.showPositiveTip(context, HttpUtils.getHttpErrorMsg(context, code));
                }
            });
        }
    }

    /**
     * Prefetches the stop-service announcement so a later check can answer from the cache. On any
     * error the cache stays empty and that check fetches it itself.
     */
    public void loadStopServiceAnnouncement(final Context context) {
        GameWebApi.getLatestAnnouncement(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                saveStopServiceAnnouncement((SystemAnnouncementInfo) o);
            }

            public void saveStopServiceAnnouncement(SystemAnnouncementInfo format) {
                if (format == null) {
                    AppInfoCenter.newInstance().setStopServiceAnnouncementInfo(new SystemAnnouncementInfo());
                } else {
                    AppInfoCenter.newInstance().setStopServiceAnnouncementInfo(format);
                }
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

    /**
     * Reports a start to the server; every outcome is ignored.
     */
    public static void reportStartEvent(final Activity context) {
        AccountApi.reportStart(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onServerError(int code) {
            }
        });
    }

    public void requestLocation(final Activity activity, final OnDataListener<com.tencent.map.geolocation.TencentLocation> listener) {
        // Without location permission nothing happens and the listener is never called. The
        // loading dialog is handed to LocationResultCallback, which routes the fix to
        // onLocationResult, where it is dismissed.
        if (LocationHelper.checkLocationPermission(activity)) {
            final LoadingDialog dialog = new LoadingDialog(activity);
            dialog.show();
            TencentLocationProvider.locate(activity, LocationResultCallback.create(this, activity, listener, dialog));
        }
    }

    final void onLocationResult(Activity activity, OnDataListener listener, LoadingDialog dialog, com.tencent.map.geolocation.TencentLocation location) {
        // A null result, or a zero longitude or latitude, counts as failure. It logs events, shows a
        // toast and skips the upload. The dialog is dismissed in both branches.
        if (location == null || location.getLongitude() == 0.0d || location.getLatitude() == 0.0d) {
            // Two events record the missing fix, one on its own and one as the reason for a match
            // failure, before the negative toast.
            TCAgent.onEvent(activity, "click_friend_match_no_location");
            TCAgent.onEvent(activity, "click_friend_match_fail", "click_friend_match_no_location");
            TipToastUtils.showNegativeTip(activity, R.string.friend_get_location_fail_by_native);
        } else {
            // On this path the dialog is dismissed right after the upload starts, not when it
            // ends.
            uploadLocation(activity, location, listener);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void uploadLocation(final Activity activity, final com.tencent.map.geolocation.TencentLocation location,
                               final OnDataListener<com.tencent.map.geolocation.TencentLocation> listener) {
        // On success the coordinates are saved as strings for friend matching and the listener, if
        // set, gets the location. Errors are silent and skip the listener.
        MapRepository.reportLocation(activity, Double.valueOf(location.getLongitude()), Double.valueOf(location.getLatitude()), new OnResponseListener() {
            @Override
            public void onSuccess(final Object o) {
                SharedUtils.putString(activity, "friend.match.longitude", String.valueOf(location.getLongitude()));
                SharedUtils.putString(activity, "friend.match.latitude", String.valueOf(location.getLatitude()));
                if (listener != null) {
                    listener.onSuccess(location);
                }
            }

            @Override
            public void onError(final int code, final String message) {
            }

            @Override
            public void onServerError(final int code) {
            }
        });
    }
}
