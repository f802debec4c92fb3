/*
 * Runs the main screen's background work: config and version checks, sign-in and first-top-up
 * dialogs, record uploads, party invites, rewarded-video state, error-report parsing and activity
 * task titles. Most methods call a web API with a listener whose callbacks show dialogs or toasts
 * on the given context. Config loading leads into the version check. A party invite runs
 * requestPartyAuth, PartyAuthListener, PartyExistListener, checkGameResource, downloadGame and
 * EngineUpgradeListener or the download message, then enterPartyConversation. Shared state is
 * isFromMain, written by checkAppVersion and read when its reply arrives, plus reportDialog, which
 * ReportInfoObserver manages.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.lanlalin.adsoversea.AdjustUtil;
import com.lanlalin.adsoversea.config.AdjustConstant;
import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.SdkManager;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ActivityTaskAction;
import com.lanlalin.blockymods.entity.ActivityTaskTitleList;
import com.lanlalin.blockymods.entity.AdsSignReward;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.blockymods.entity.FirstTopUp;
import com.lanlalin.blockymods.entity.LatestVersion;
import com.lanlalin.blockymods.entity.UserSignInList;
import com.lanlalin.blockymods.entity.UserSignInResponse;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.LocalDataCache;
import com.lanlalin.blockymods.utils.ResourceUpdater;
import com.lanlalin.blockymods.utils.TeamMessageUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.dialog.NotWifiDialog;
import com.lanlalin.blockymods.view.dialog.PartyTipDialog;
import com.lanlalin.blockymods.view.dialog.ReportDialog;
import com.lanlalin.blockymods.view.dialog.activity.OnlineTimeManager;
import com.lanlalin.blockymods.view.dialog.adsreward.AdsRewardHelper;
import com.lanlalin.blockymods.view.dialog.signup.SignUpDialog;
import com.lanlalin.blockymods.view.dialog.firsttopup.FirstTopUpDialog;
import com.lanlalin.blockymods.view.dialog.weeksign.WeekSignDialog;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.blockymods.web.PaymentRepository;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.blockymods.web.error.GameErrorHandler;
import com.lanlalin.blockymods.web.error.AccountErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.NetworkUtil;
import com.lanlalin.common.utils.PermissionUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.database.GameDetailDbManager;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.web.ChatGameApi;
import com.tendcloud.tenddata.TCAgent;

import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainModel {
    /**
     * Set and cleared by ReportInfoObserver, which opens a new report dialog only when this is
     * null or no longer showing.
     */
    ReportDialog reportDialog;
    /**
     * Holds the last reply of loadActivityTitles, including null when a reply carried no titles.
     */
    private ActivityTaskTitleList activityTaskTitleList;
    /**
     * Written by checkAppVersion and read later by handleVersionUpdate and isUpdateRequired. If
     * two checks overlap, both replies see the flag of the last call.
     */
    private boolean isFromMain = false;

    /**
     * Starts the config-then-version chain; AppConfigListener calls back into this method on each
     * retry.
     */
    public void loadAppConfig(Context context) {
        AccountApi.getAppConfig(context, new AppConfigListener(this, context));
    }

    public void checkAppVersion(Context context, boolean isFromMain, boolean needRefresh) {
        this.isFromMain = isFromMain;
        // The listener keeps its own copies of both flags, so that a retry repeats the original
        // request.
        AccountApi.getLatestVersion(new AppVersionListener(this, context, needRefresh, isFromMain));
    }

    /**
     * Works out forceUpdate, then acts on the server status. Status 0 and 1 go through the update
     * decision, status 2 opens the APK dialog by URL with the forceUpdate flag, and any other
     * status does nothing.
     */
    void handleLatestVersion(Context context, LatestVersion latestVersion, boolean needRefresh) {
        // Each of three tests forces the update. For example, smallerThanVersion 610 forces it
        // because 608 < 610. Bounds 600 to 608 force it through the range test even when
        // smallerThanVersion is 0. An installed versionName that appears in the
        // needTobeForceUpdateVersions list also forces it.
        try {
            // 608 is the version code of this build
            boolean forceUpdate = 608 < latestVersion.getSmallerThanVersion() ||
                    (608 >= latestVersion.getForceUpdateMinVersionCode() &&
                            608 <= latestVersion.getForceUpdateMaxVersionCode()) ||
                    latestVersion.getNeedTobeForceUpdateVersions().contains(context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionName);

            switch (latestVersion.getStatus()) {
                case 0:
                case 1:
                    handleVersionUpdate(context, latestVersion, needRefresh, 608, forceUpdate);
                    break;
                case 2:
                    ActivityNavigator.startUploadApkDialogWithUrl(context, latestVersion, forceUpdate);
                    break;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only the lookup of this app's own package can throw here. In that case nothing is
            // shown and no message is sent.
            e.printStackTrace();
        }
    }

    /**
     * Only a newVersionCode above the current one leads to an update dialog. China builds and
     * devices that SdkManager does not support get the APK download dialog. Other builds get the
     * check-version dialog, which also receives the isFromMain field.
     */
    private void handleVersionUpdate(Context context, LatestVersion latestVersion, boolean needRefresh,
                                     int versionCode, boolean forceUpdate) {
        if (isUpdateRequired(context, latestVersion, versionCode, forceUpdate)) {
            if (versionCode < latestVersion.getNewVersionCode()) {
                if (FlavorConfig.isChinaBuild) {
                    ActivityNavigator.startUploadApkDialog(context, latestVersion, forceUpdate);
                } else if (SdkManager.getInstance().isSupported(context)) {
                    DialogUtils.newsInstant().showCheckAppVersionDialog(context, latestVersion, isFromMain, forceUpdate);
                } else {
                    ActivityNavigator.startUploadApkDialog(context, latestVersion, forceUpdate);
                }
            } else {
                // This point is reached only when the app is current and isFromMain is false,
                // because isUpdateRequired returns false for a current app checked from main.
                // needRefresh then chooses between a resource check and the plain update message.
                if (needRefresh) {
                    showUpdateTipDialog(context);
                } else {
                    Messenger.getDefault().sendNoMsg("token.is.need.update");
                }
            }
        } else {
            // Also sent when newVersionCode is 0 or when a current app was checked from main.
            // Callers waiting on token.is.need.update therefore hear it whenever no APK dialog
            // opens.
            Messenger.getDefault().sendNoMsg("token.is.need.update");
        }
    }

    /**
     * Returns false when newVersionCode is 0, and when a current app is checked from main; in that
     * second case it also shows the "already latest" toast. Example: current 608 and
     * newVersionCode 608 from main gives the toast and false, while the same versions from
     * elsewhere give true.
     */
    private boolean isUpdateRequired(Context context, LatestVersion latestVersion, int versionCode,
                                     boolean forceUpdate) {
        if (latestVersion == null
                || latestVersion.getNewVersionCode() == 0) {
            return false;
        }
        if (versionCode >= latestVersion.getNewVersionCode()
                && isFromMain) {
            TipToastUtils.showPositiveTip(context, context.getString(R.string.app_is_latest));
            return false;
        }
        return true;
    }

    /**
     * No reference to the ResourceUpdater is kept here. Only a callback with soUpdated true opens
     * the so download dialog, using the file path and MD5 it reports.
     */
    private void showUpdateTipDialog(Context context) {
        new ResourceUpdater(context, (soUpdated, filePath, messageMd5) ->
                showUpdateLink(context, soUpdated, filePath, messageMd5));
    }

    private static void showUpdateLink(Context context, boolean soUpdated, String filePath, String messageMd5) {
        if (soUpdated) {
            ActivityNavigator.startUploadSoDialog(context, filePath, messageMd5);
        }
    }

    /**
     * A per-user boolean keyed by userId stops all further requests once the server has reported
     * status 1 for that user. needToCache chooses between storing the offer in LocalDataCache and
     * showing FirstTopUpDialog immediately.
     */
    public void checkFirstTopUp(final Context context, final boolean needToCache) {
        if (SharedUtils.getBoolean(context, "is.first.top.up." + AccountCenter.newInstance().userId.get(), false)) {
            return;
        }

        PaymentRepository.fetchFirstTopUp(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object models) {
                handleFirstTopUp((FirstTopUp) models);
            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, message);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }

            public void handleFirstTopUp(FirstTopUp firstTopUp) {
                if (firstTopUp == null) {
                    return;
                }

                // The cache or dialog step still runs for the reply that sets the flag; only later
                // calls return early.
                if (firstTopUp.getStatus() == 1) {
                    SharedUtils.putBoolean(context, "is.first.top.up." + AccountCenter.newInstance().userId.get(), true);
                }

                if (needToCache) {
                    LocalDataCache.getInstance().saveFirstTopUp(firstTopUp);
                } else {
                    FirstTopUpDialog firstTopUpDialog = new FirstTopUpDialog(context, firstTopUp);
                    firstTopUpDialog.show();
                }
            }
        });
    }

    /**
     * Client errors are ignored without any message, while server errors show a toast.
     */
    public void loadWeekSignIn(final Context context) {
        AccountApi.getWeekSignIn(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object models) {
                handleWeekSignIn((Map<String, DailySignInfo>) models);
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }

            // Numbers the first seven map values 1 to 7 in the map's iteration order and notes
            // whether any has status 1. The dialog appears only in that case. The dialog prefers
            // the list ordered by the keys first to seventh, and falls back to the iteration-order
            // list when assignSignInIds added nothing.
            public void handleWeekSignIn(Map<String, DailySignInfo> signIn) {
                List<DailySignInfo> signInList = new ArrayList<>(signIn.values());
                List<DailySignInfo> signInListOrder = new ArrayList<>();

                int flag = 0;
                // Needs at least seven map values, since get(i - 1) runs for i up to 7 and a
                // shorter list throws IndexOutOfBoundsException.
                for (int i = 1; i <= 7; i++) {
                    signInList.get(i - 1).setDailyId(i);
                    if (signInList.get(i - 1).getStatus() == 1) {
                        flag = 1;
                    }
                }
                assignSignInIds(signIn, signInListOrder);
                if (flag != 0) {
                    WeekSignDialog dialog = new WeekSignDialog(context, signInListOrder.size() == 0 ? signInList : signInListOrder);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Status 0 marks the first entry with status 0 as selected and shows SignUpDialog. Status 2
     * falls back to the weekly sign-in unless today is already stored under the per-user last-day
     * key. Other statuses show nothing. Every non-empty reply is stored in AppInfoCenter.
     */
    public void loadUserSignIn(final Context context) {
        ActivityWebApi.getUserSignIn(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object models) {
                handleUserSignIn((UserSignInResponse) models);
            }

            public void handleUserSignIn(UserSignInResponse response) {
                if (response == null || response.getUserSignInList() == null || response.getUserSignInList().size() == 0) {
                    return;
                }


                switch (response.getSignInStatus()) {
                    case 0:
                        for (UserSignInList signInList : response.getUserSignInList()) {
                            if (signInList.getStatus() == 0) {
                                signInList.setSelect(true);
                                break;
                            }
                        }

                        SignUpDialog signUpDialog = new SignUpDialog(context, response);
                        signUpDialog.show();
                        break;
                    case 2:
                        String setKey = AccountCenter.newInstance().userId.get() + "activity.sign.up.is.last.day";
                        // The stored string is compared with today's date formatted as yyyy-MM-dd,
                        // so the weekly load runs at most once per stored day.
                        if (!DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd").equals(SharedUtils.getString(context, setKey))) {
                            loadWeekSignIn(context);
                        }
                        break;
                    default:
                        break;
                }

                AppInfoCenter.newInstance().setUserSignInResponse(response);
            }

            @Override
            public void onError(int code, String message) {
                // Error code 8006 leads to the weekly sign-in load instead of a toast; every other
                // code shows the HTTP error message.
                if (code == 8006) {
                    loadWeekSignIn(context);
                } else {
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                }
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Unlike loadUserSignIn, shows SignUpDialog for every non-empty reply whatever its status,
     * preselecting an entry only for status 0. Client errors go to WebErrorHandler instead of a
     * toast.
     */
    public void loadUserSignInFallback(final Context context) {
        ActivityWebApi.getUserSignIn(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object models) {
                handleUserSignInFallback((UserSignInResponse) models);
            }

            public void handleUserSignInFallback(UserSignInResponse response) {
                if (response == null || response.getUserSignInList() == null || response.getUserSignInList().size() == 0) {
                    return;
                }

                switch (response.getSignInStatus()) {
                    case 0:
                        for (UserSignInList signInList : response.getUserSignInList()) {
                            if (signInList.getStatus() == 0) {
                                signInList.setSelect(true);
                                break;
                            }
                        }
                        break;
                }

                SignUpDialog signUpDialog = new SignUpDialog(context, response);
                signUpDialog.show();

                AppInfoCenter.newInstance().setUserSignInResponse(response);
            }

            @Override
            public void onError(int code, String message) {
                WebErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * The keys first to seventh get ids 1 to 7 and are inserted at positions 0 to 6. add(index)
     * needs the list to already hold index elements, so a missing key makes the next present key
     * throw. The catch then keeps only what was added before that point. Example: with "third"
     * absent, first and second are added, and "fourth" throws at index 3 on a list of size 2.
     */
    private void assignSignInIds(Map<String, DailySignInfo> signIn, List<DailySignInfo> signInListOrder) {
        try {
            // 如果字段不存在，它会返回null
            if (signIn.get("first") != null) {
                signIn.get("first").setId(1L);
                signInListOrder.add(0, signIn.get("first"));
            }
            if (signIn.get("second") != null) {
                signIn.get("second").setId(2L);
                signInListOrder.add(1, signIn.get("second"));
            }
            if (signIn.get("third") != null) {
                signIn.get("third").setId(3L);
                signInListOrder.add(2, signIn.get("third"));
            }
            if (signIn.get("fourth") != null) {
                signIn.get("fourth").setId(4L);
                signInListOrder.add(3, signIn.get("fourth"));
            }
            if (signIn.get("fifth") != null) {
                signIn.get("fifth").setId(5L);
                signInListOrder.add(4, signIn.get("fifth"));
            }
            if (signIn.get("sixth") != null) {
                signIn.get("sixth").setId(6L);
                signInListOrder.add(5, signIn.get("sixth"));
            }
            if (signIn.get("seventh") != null) {
                signIn.get("seventh").setId(7L);
                signInListOrder.add(6, signIn.get("seventh"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Client errors and success are ignored, and only server errors show a toast.
     */
    public void sendRecord(final Context context, String actionId, String value) {
        AccountApi.sendRecord(context, actionId, value, new OnResponseListener() {
            @Override
            public void onSuccess(Object models) {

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
     * Each outcome is only written to the log.
     */
    public void uploadDeviceId(final Context context) {
        AccountApi.uploadDeviceId(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object models) {
                Log.e("uploadDeviceId", "onSuccess");
            }

            @Override
            public void onError(int code, String message) {
                Log.e("uploadDeviceId", "onError");
            }

            @Override
            public void onServerError(int code) {
                Log.e("uploadDeviceId", "onServerError");
            }
        });
    }

    /**
     * Each outcome is only written to the log, under the dailyLifeInfo tag.
     */
    public void uploadDailyLifeInfo(final Context context) {
        AccountApi.uploadDailyLifeInfo(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object models) {
                Log.e("dailyLifeInfo", "success");
            }

            @Override
            public void onError(int code, String message) {
                Log.e("dailyLifeInfo", "failed");
            }

            @Override
            public void onServerError(int code) {
                Log.e("dailyLifeInfo", "failed");
            }
        });
    }

    /**
     * Picks the V1 engine version when isNewEngine is 0 and the V2 version otherwise, and
     * continues to party auth only on an exact match. On a mismatch, a one-shot Timer shows the
     * toast after 3 seconds through the application context. The Timer cancels itself in run so
     * that its thread ends after that single toast. The click event is logged either way.
     */
    public void acceptPartyInvite(Context context, InviteMessage message) {
        long currentEngineVersion;
        if (message.getIsNewEngine() == 0) {
            currentEngineVersion = EngineEnv.getInstance().getV1EngineVersion();
        } else {
            currentEngineVersion = EngineEnv.getInstance().getV2EngineVersion();
        }
        if (message.getGameVersion() == currentEngineVersion) {
            // 只有相同版本才能进房间
            requestPartyAuth(context, message);
        } else {
            // 版本不一致提示用户
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    TipToastUtils.showNegativeLongTip(App.getContext(), R.string.party_version_different);
                }
            }, 3000);
        }
        TCAgent.onEvent(context, "click_accept_time_", message.getGameType());
    }

    /**
     * Sends the room-close message and shows the loading dialog before the auth request.
     * PartyExistListener hides the dialog once the party check answers, and each failure handler
     * in the chain hides it too.
     */
    @SuppressLint("CheckResult")
    private void requestPartyAuth(Context context, InviteMessage message) {
        Messenger.getDefault().sendNoMsg("token.party.room.close");
        DialogUtils.newsInstant().showLoadingDialog(context);
        ChatGameApi.getPartyAuth(context, AccountCenter.newInstance().userId.get(),
                message.getPsid(), message.getIsNewEngine() == 1,
                new PartyAuthListener(this, context, message));
    }

    /**
     * A game with no local record starts the upgrade query from resource version 0. A stored
     * resVersion equal to the V1 engine version enters the party at once and saves the record
     * again. Any other stored version is passed on to the upgrade query.
     */
    void checkGameResource(Context context, InviteMessage message, PartyAuthInfo info) {
        Game game = GameDetailDbManager.getInstance().findById(message.getGameType());
        if (game == null) {
            prepareGameEngine(context, message, info, 0);
        } else {
            long gameVersion = game.getResVersion();
            if (gameVersion == EngineEnv.getInstance().getV1EngineVersion()) {
                game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
                enterPartyConversation(context, message, message.getUId(), info);
                GameDetailDbManager.getInstance().insert(game);
            } else {
                prepareGameEngine(context, message, info, game.getResVersion());
            }
        }
    }

    /**
     * When the device is not on Wi-Fi and the is.show.no.wifi preference is not set, a
     * NotWifiDialog asks first, and its click continues to downloadGame with the same arguments.
     * Otherwise the query starts immediately.
     */
    private void prepareGameEngine(Context context, InviteMessage message, PartyAuthInfo info, long resVersion) {
        if (!NetworkUtil.isWifi(context) && !SharedUtils.getBoolean(context, "is.show.no.wifi")) {
            new NotWifiDialog(context).setClickListener(() ->
                    retryPrepareGame(context, message, info, resVersion)
            ).show();
        } else {
            downloadGame(context, message, info, resVersion);
        }
    }

    private void retryPrepareGame(Context context, InviteMessage message, PartyAuthInfo info, long resVersion) {
        downloadGame(context, message, info, resVersion);
    }

    /**
     * Sends the upgrade query, then registers for the download-success message in place of an
     * earlier accept's registration. That message, once, updates the local record and enters the
     * party; EngineUpgradeListener drops the registration when no download is needed.
     */
    private void downloadGame(Context context, InviteMessage message, PartyAuthInfo info, long resVersion) {
        GameWebApi.getEngineUpgradeSilently(context, message.getGameType(), resVersion,
                new EngineUpgradeListener(this, context, message, info));
        Messenger.getDefault().unregister(MainModel.class, "token.download.success.enter.party");
        Messenger.getDefault().register(MainModel.class, "token.download.success.enter.party", () -> {
            Messenger.getDefault().unregister(MainModel.class, "token.download.success.enter.party");
            updateGameResVersion(message, context, info);
        });
    }

    /**
     * Creates or updates the local Game record so that its resVersion equals the V1 engine
     * version, which lets checkGameResource skip the download next time. It then enters the party.
     */
    private void updateGameResVersion(InviteMessage message, Context context, PartyAuthInfo info) {
        Game game = GameDetailDbManager.getInstance().findById(message.getGameType());
        if (game == null) {
            Game newGame = new Game();
            newGame.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
            newGame.setGameId(message.getGameType());
            GameDetailDbManager.getInstance().insert(newGame);
        } else {
            game.setResVersion(EngineEnv.getInstance().getV1EngineVersion());
            GameDetailDbManager.getInstance().insert(game);
        }
        enterPartyConversation(context, message, message.getUId(), info);
    }


    void enterPartyConversation(Context context, InviteMessage message, String uid, PartyAuthInfo info) {
        String conversationTitle = message.getRoomName();
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase(Locale.US))
                .appendQueryParameter("isTeam", String.valueOf(true))
                .appendQueryParameter("targetId", message.getChatRoomId())
                .appendQueryParameter("title", conversationTitle)
                .appendQueryParameter("gameMessage", TeamMessageUtils.createInviteJson(message, uid, info.getDispUrl(), info.getRegion())).build();
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.putExtra("createIfNotExist", false);
        context.startActivity(intent);

        // When called from PartyTipDialog, this also broadcasts the party exit-game action and
        // finishes that activity unless it is already finishing.
        if (context instanceof PartyTipDialog) {
            context.sendBroadcast(new Intent("com.lanlalin.game.party.exit.game"));
            if (!((PartyTipDialog) context).isFinishing()) {
                ((PartyTipDialog) context).finish();
            }
        }
    }

    /**
     * The listener writes ad availability back into the given observable fields through
     * updateAdsState.
     */
    public void setupRewardedVideo(Activity activity, ObservableField<Boolean> canShowAds, ObservableField<Integer> selectChannelId, ObservableField<Boolean> isVideoReady) {
        AdsChannelController.newInstance().setRewardedVideoListener(activity, new RewardedVideoListener(this, selectChannelId, activity, canShowAds, isVideoReady));
    }

    /**
     * Only with channel rb_1 selected is canShowAds recomputed, as MAIN_CAN_VIEW_ADS_COUNT minus
     * the stored ShowAdsTimes, and the view event is tracked only when it goes from false to true.
     * Example: a limit of 5 with 3 shown leaves 2, so canShowAds becomes true and the event fires
     * if it was false. isVideoReadyObs is updated for every channel.
     */
    void updateAdsState(boolean isVideoReady, ObservableField<Integer> selectChannelId, Activity activity, ObservableField<Boolean> canShowAds, ObservableField<Boolean> isVideoReadyObs) {
        if (selectChannelId.get() == R.id.rb_1) {
            int canShowAdCount = AdsChannelController.newInstance().MAIN_CAN_VIEW_ADS_COUNT - SharedUtils.getInt(activity, "ShowAdsTimes");
            if (!canShowAds.get() && canShowAdCount > 0) {
                AdjustUtil.trackEvent(AdjustConstant.rev9_view);
            }

            canShowAds.set(canShowAdCount > 0);
        }

        isVideoReadyObs.set(isVideoReady);
    }

    /**
     * Types 3 and 4 share one event, and types 0, 1 and any value outside 2 to 6 track nothing.
     */
    public void trackAdsEvent(int nowType) {
        switch (nowType) {
            case 2:
                AdjustUtil.trackEvent(AdjustConstant.ins3_trigger);
                break;
            case 3:
            case 4:
                AdjustUtil.trackEvent(AdjustConstant.ins4_trigger);
                break;
            case 5:
                AdjustUtil.trackEvent(AdjustConstant.ins5_trigger);
                break;
            case 6:
                AdjustUtil.trackEvent(AdjustConstant.ins6_trigger);
                break;
        }
    }

    public boolean isAdsAvailable(Context context, int channelId) {
        return AdsChannelController.newInstance().isShowIronAds(context, AdsChannelController.newInstance().MAIN_CAN_VIEW_ADS_COUNT, channelId);
    }

    /**
     * Types 0 and 1 claim a reward and then clear completeReward, so the following close callback
     * runs no reward branch. Type 2 only broadcasts the dress-shop success action and leaves the
     * flag unchanged.
     */
    public void handleAdsReward(Context context, int nowType) {
        switch (nowType) {
            case 0:
                new AdsRewardHelper().claimAdsReward(context, 3);
                AdsChannelController.newInstance().setCompleteReward(false);
                break;
            case 1:
                showAdsReward(context);
                AdsChannelController.newInstance().setCompleteReward(false);
                break;
            case 2:
                context.sendBroadcast(new Intent("com.lanlalin.game.dress.shop.show.ad.success"));
                break;
        }
    }

    /**
     * On a non-null reply, shows the reward picture with a quantity combining the reply's quantity
     * and AdsChannelController's sign ads quantity, then sends the money-refresh message. A null
     * reply shows nothing.
     */
    public void showAdsReward(final Context context) {
        AccountApi.getAdsSignReward(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                handleAdsSignReward((AdsSignReward) o);
            }

            @Override
            public void onError(int code, String message) {
                AccountErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }

            public void handleAdsSignReward(AdsSignReward adsSignReward) {
                if (adsSignReward != null) {
                    new CampaignIntegralRewardDialog(context)
                            .addReward(adsSignReward.getPicUrl(),
                                    String.valueOf(adsSignReward.getQuantity() + AdsChannelController.newInstance().getSignAdsQty()))
                            .show();
                    Messenger.getDefault().sendNoMsg("token.refresh.money");
                }
            }
        });
    }

    /**
     * Fetches the account timestamp first and passes it to the game reward dialog; errors go to
     * GameErrorHandler.
     */
    public void showAdsGameReward(final Context context) {
        GameWebApi.getAccountTimestamp(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                handleAdsGameReward((Long) o);
            }

            @Override
            public void onError(int code, String message) {
                GameErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                GameErrorHandler.handleServerError(context, code);
            }

            public void handleAdsGameReward(Long time) {
                DialogUtils.showAdsGameRewardDialog(context, time);
            }
        });
    }

    /**
     * Reads the error body on the IO scheduler and delivers it to ReportInfoObserver on the main
     * thread.
     */
    public void parseHttpError(Activity activty, HttpException error) {
        Observable.<String>create(subscriber -> readErrorBody(error, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportInfoObserver(this, activty));
    }

    /**
     * An IOException is only printed, so the observer then receives neither a value nor
     * completion. The stream is closed only after a successful read.
     */
    private static void readErrorBody(HttpException error, Subscriber<? super String> sub) {
        try {
            InputStream is = error.response().errorBody().byteStream();
            String errorBody = CommonHelper.inputStream2String(is);
            is.close();
            sub.onNext(errorBody);
            sub.onCompleted();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the position event when either location permission is missing, then requests storage
     * and both location permissions with request code 1004.
     */
    public void requestLocationPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            TCAgent.onEvent(activity, "position_time");
        }

        PermissionUtils.checkAndApplyfPermissionActivity(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1004);
    }

    /**
     * Sets the show-party-dialog preference to false at once and back to true after 15 * 1000 ms;
     * the one-second ticks do nothing.
     */
    public void startPartyDialogCooldown(Context context) {
        SharedUtils.putBoolean(context, "share.key.show.party.dialog", false);
        new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                SharedUtils.putBoolean(context, "share.key.show.party.dialog", true);
            }
        }.start();
    }

    public void refreshActivityTitles(Context context) {
        loadActivityTitles(context, true);
    }

    /**
     * With showDialogAfterLoaded and a non-null reply, the activity dialog opens; otherwise the
     * titles, possibly null, go to OnlineTimeManager. The reply is stored either way, and a
     * non-empty title list leads to loading the weekend or weekday task actions.
     */
    public void loadActivityTitles(final Context context, final boolean showDialogAfterLoaded) {
        ActivityWebApi.getActivityTaskTitles(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                handleActivityTitles((ActivityTaskTitleList) o);
            }

            public void handleActivityTitles(ActivityTaskTitleList activityTitles) {
                if (showDialogAfterLoaded && activityTitles != null) {
                    ActivityNavigator.startActivityDialog(context, activityTitles.getActivityTitleList());
                } else {
                    OnlineTimeManager.getInstance(context).updateTitleList(activityTitles);
                }

                activityTaskTitleList = activityTitles;
                if (activityTitles != null && activityTitles.getActivityTitleList() != null && activityTitles.getActivityTitleList().size() != 0) {
                    if (OnlineTimeManager.getInstance(context).isWeekend()) {
                        loadActivityActions(context, "weekend");
                    } else {
                        loadActivityActions(context, "weekday");
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                WebErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                WebErrorHandler.handleServerError(context, code);
            }
        });
    }

    /**
     * Keeps only online_time actions in reply order, turning each quantity from minutes into
     * milliseconds, or into -1 for status 2. Example: quantity 30 becomes 30 * 60 * 1000 =
     * 1800000. The list is stored as weekend or weekday times according to isWeekend, which is
     * checked again when the reply arrives.
     */
    private void loadActivityActions(final Context context, String dayType) {
        ActivityWebApi.getActivityTaskActions(context, dayType, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                handleActivityTaskActions((List<ActivityTaskAction>) o);
            }

            public void handleActivityTaskActions(List<ActivityTaskAction> taskActions) {
                List<Long> rewardTimes = new ArrayList<>();
                for (ActivityTaskAction action : taskActions) {
                    if ("online_time".equals(action.getActionFlag())) {
                        if (action.getStatus() == 2) {
                            rewardTimes.add(-1L);
                        } else {
                            rewardTimes.add(action.getQuantity() * 60 * 1000L);
                        }
                    }
                }

                if (OnlineTimeManager.getInstance(context).isWeekend()) {
                    OnlineTimeManager.getInstance(context).setWeekendRewardTimes(rewardTimes);
                } else {
                    OnlineTimeManager.getInstance(context).setWeekdayRewardTimes(rewardTimes);
                }
            }

            @Override
            public void onError(int code, String message) {
                WebErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                WebErrorHandler.handleServerError(context, code);
            }
        });
    }
}
