/*
 * Static launch helpers that build an explicit Intent for each screen or dialog activity, attach
 * the extras that target reads, and start it from the caller's Context. Keys such as
 * "upload.so.url" are shared by several dialogs, so a key only has meaning together with its
 * target class. Several helpers set FLAG_ACTIVITY_NEW_TASK so they can run from a non-Activity
 * Context. The helpers that override transitions or finish the caller need a real Activity. A few
 * helpers do extra work around the launch: logging a TCAgent event, showing a loading dialog
 * first, or checking Google service support through SdkManager.
 */
package com.lanlalin.blockymods.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.maps.android.entity.UserMapInfo;
import com.lanlalin.blockymods.FlavorConfig;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.SdkManager;
import com.lanlalin.blockymods.entity.ActivityTaskTitle;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.LatestVersion;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.view.activity.account.AccountActivity;
import com.lanlalin.blockymods.view.activity.dress.DressShopActivity;
import com.lanlalin.blockymods.view.activity.friendmatch.FriendMatchActivity;
import com.lanlalin.blockymods.view.activity.friends.FriendInfoActivity;
import com.lanlalin.blockymods.view.activity.html.HtmlActivity;
import com.lanlalin.blockymods.view.activity.join.EnterGameActivity;
import com.lanlalin.blockymods.view.activity.main.ChinaMainActivity;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.activity.searchfriend.SearchFriendActivity;
import com.lanlalin.blockymods.view.activity.startgame.StartGameActivity;
import com.lanlalin.blockymods.view.activity.tribesearch.TribeSearchActivity;
import com.lanlalin.blockymods.view.activity.tribeshop.TribeShopActivity;
import com.lanlalin.blockymods.view.activity.wheel.WheelActivity;
import com.lanlalin.blockymods.view.dialog.FiveStarsDialog;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.view.dialog.TopLoadingDialog;
import com.lanlalin.blockymods.view.dialog.UploadApkDialog;
import com.lanlalin.blockymods.view.dialog.UploadNewGameDialog;
import com.lanlalin.blockymods.view.dialog.UploadSoDialog;
import com.lanlalin.blockymods.view.dialog.activity.ActivityDialog;
import com.lanlalin.blockymods.view.dialog.login.LoginDialog;
import com.lanlalin.blockymods.view.fragment.tribehas.TribeHasFragment;
import com.lanlalin.blockymods.view.fragment.tribeno.TribeNoFragment;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.Game;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class ActivityNavigator {
    /**
     * Passes the type string under "login.dialog.content.text". overridePendingTransition must
     * follow startActivity to replace the default transition with the cloud enter and exit
     * animations, which is why an Activity is required rather than a Context.
     */
    public static void startLoginDialog(Activity activity, String type) {
        Intent intent = new Intent(activity, LoginDialog.class);
        intent.putExtra("login.dialog.content.text", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_cloud_dialog_enter_anim, R.anim.enter_cloud_dialog_exit_anim);
    }

    public static void startTopLoadingDialog(Context context) {
        Intent intent = new Intent(context, TopLoadingDialog.class);
        // setFlags replaces any flags already on the Intent. FLAG_ACTIVITY_NEW_TASK lets this
        // launch work from an application or service Context, not only from an Activity; the same
        // applies to the other helpers that set it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * content is sent as "upload.so.url" and md5 as "upload.so.signature".
     */
    public static void startUploadSoDialog(Context context, String content, String md5) {
        Intent intent = new Intent(context, UploadSoDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("upload.so.url", content);
        intent.putExtra("upload.so.signature", md5);
        context.startActivity(intent);
    }

    /**
     * The download link comes from lv.getApkUrl(). The details text comes from
     * lv.getContent(isForce), so it can differ between forced and optional updates, and isForce
     * itself is sent as "is.force.update".
     */
    public static void startUploadApkDialog(Context context, LatestVersion lv, boolean isForce) {
        Intent intent = new Intent(context, UploadApkDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("upload.so.url", lv.getApkUrl());
        intent.putExtra("is.force.update", isForce);
        intent.putExtra("upload.details", lv.getContent(isForce));
        intent.putExtra("upload.pic.url", lv.getPicUrl());
        context.startActivity(intent);
    }

    /**
     * Same as startUploadApkDialog except that the link comes from lv.getUrl() instead of
     * lv.getApkUrl(); every other extra is identical.
     */
    public static void startUploadApkDialogWithUrl(Context context, LatestVersion lv, boolean isForce) {
        Intent intent = new Intent(context, UploadApkDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("upload.so.url", lv.getUrl());
        intent.putExtra("is.force.update", isForce);
        intent.putExtra("upload.details", lv.getContent(isForce));
        intent.putExtra("upload.pic.url", lv.getPicUrl());
        context.startActivity(intent);
    }

    /**
     * The version string reuses the "upload.so.url" key and carries no signature extra, unlike
     * startUploadNewGameDialogWithSignature.
     */
    public static void startUploadNewGameDialog(Context context, String version) {
        Intent intent = new Intent(context, UploadNewGameDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("upload.so.url", version);
        context.startActivity(intent);
    }

    public static void startUploadNewGameDialogWithSignature(Context context, String version, String signature) {
        Intent intent = new Intent(context, UploadNewGameDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("upload.so.url", version);
        intent.putExtra("upload.so.signature", signature);
        context.startActivity(intent);
    }

    public static void startFiveStarsDialog(Context context) {
        Intent intent = new Intent(context, FiveStarsDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * FlavorConfig.isChinaBuild picks which home activity to open. FLAG_ACTIVITY_CLEAR_TOP means
     * that if that activity is already in the task, everything above it is removed instead of a
     * second copy being stacked on top.
     */
    public static void startMainActivity(Context context) {
        if (FlavorConfig.isChinaBuild) {
            Intent intent = new Intent(context, ChinaMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * The caller is finished unless it is a MainActivity. This keeps the main screen beneath the
     * account screen, while any other caller is removed so Back does not return to it.
     */
    public static void startAccountActivity(Activity activity) {
        Intent intent = new Intent(activity, AccountActivity.class);
        activity.startActivity(intent);
        if(!(activity instanceof MainActivity)) {
            activity.finish();
        }
    }

    /**
     * Same as startAccountActivity, but also passes loginType as "more.login.type".
     */
    public static void startAccountActivityWithLoginType(Activity activity, String loginType) {
        Intent intent = new Intent(activity, AccountActivity.class);
        intent.putExtra("more.login.type", loginType);
        activity.startActivity(intent);
        if(!(activity instanceof MainActivity)) {
            activity.finish();
        }

    }

    /**
     * Forwards straight to SdkManager.onShare; no Intent is built here.
     */
    public static void showGoogleDialog(Context context, String imgUrl, String title, String content) {
        SdkManager.getInstance().onShare(context, imgUrl, title, content);
    }

    /**
     * A LoadingDialog is created and shown on the given context before the shop activity is
     * started.
     */
    public static void startDressShop(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        Intent intent = new Intent(context, DressShopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * The analytics event "chat_add_friend_click" is logged after the launch call, once for each
     * invocation.
     */
    public static void startSearchFriend(Context context) {
        Intent intent = new Intent(context, SearchFriendActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        TCAgent.onEvent(context, "chat_add_friend_click");
    }

    /**
     * Sends both the intent info and the Friend record, under "friend.info" and "friend.data".
     */
    public static void startFriendInfo(Context context, FriendActivityIntentInfo friendInfo, Friend friend) {
        Intent intent = new Intent(context, FriendInfoActivity.class);
        intent.putExtra("friend.info", friendInfo);
        intent.putExtra("friend.data", friend);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Copies the current tribeGolds and tribeLevel values into the Intent, so the shop receives
     * the values as they were at launch and does not see later changes.
     */
    public static void startTribeShop(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        Intent intent = new Intent(context, TribeShopActivity.class);
        intent.putExtra("tribe.golds.count", TribeCenter.newInstance().tribeGolds.get());
        intent.putExtra("tribe.level", TribeCenter.newInstance().tribeLevel.get());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startTribeSearch(Context context) {
        Intent intent = new Intent(context, TribeSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity because of the cast after the launch.
     * overridePendingTransition(0, 0) turns off the transition animation, and the login-dialog
     * choice is sent as "is.open.login.dialog".
     */
    public static void startStartGame(Context context, boolean isOpenLoginDialog){
        Intent intent = new Intent(context, StartGameActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("is.open.login.dialog", isOpenLoginDialog);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(0,0);
    }

    /**
     * The Game entity is sent under "enter.game.info".
     */
    public static void startEnterGame(Context context, Game game){
        Intent intent = new Intent(context, EnterGameActivity.class);
        intent.putExtra("enter.game.info", game);
        context.startActivity(intent);
    }

    /**
     * create html activity
     * @param context application activity context
     * @param url url address
     */
    public static void startHtml(Context context, String url) {
        Intent intent = new Intent(context, HtmlActivity.class);
        // The page address is sent under "banner.target.url".
        intent.putExtra("banner.target.url", url);
        context.startActivity(intent);
    }

    public static void startTribeNoActivity(Context context) {
        Intent intent = new Intent(context, TribeNoFragment.class);
        context.startActivity((intent));
    }

    public static void startTribeHasActivity(Context context) {
        Intent intent = new Intent(context, TribeHasFragment.class);
        context.startActivity(intent);
    }

    /**
     * start google friend match activity
     */
    public static void startFriendMatch(Context context, UserMapInfo userMapInfo){
        // Launches only when SdkManager reports support. Otherwise it logs "find_nogoogle", shows
        // the not_has_google_service toast, and userMapInfo is not used.
        if(SdkManager.getInstance().isSupported(context)) {
            Intent intent = new Intent(context, FriendMatchActivity.class);
            intent.putExtra("friend.match.my.location.info", userMapInfo);
            context.startActivity(intent);
        } else {
            TCAgent.onEvent(context, "find_nogoogle");
            TipToastUtils.showNegativeTip(context, R.string.not_has_google_service);
        }
    }

    public static void startActivityDialog(Context context, List<ActivityTaskTitle> datas) {
        Intent intent = new Intent(context, ActivityDialog.class);
        // Gson turns the list into a JSON string so it fits in a String extra, and the dialog has
        // to parse it back. An empty list becomes "[]" and a null list becomes "null".
        String jsonText = new Gson().toJson(datas);
        intent.putExtra("activity.task.title", jsonText);
        // setFlags leaves FLAG_ACTIVITY_NO_ANIMATION as the only flag, so this launch plays no
        // transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    public static void  startWheelActivity(Context context){
        Intent intent = new Intent(context, WheelActivity.class);
        context.startActivity(intent);
    }
}
