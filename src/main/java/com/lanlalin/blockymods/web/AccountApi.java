/*
 * Every request method builds a call on the shared UserService and hands it to send, together with
 * a retry built from the same arguments. That retry is either a lambda that calls the same public
 * method again or an action object made by a create factory. send applies the optional lifecycle
 * binding, moves the call to the io scheduler and delivers the answer on the main thread. The
 * package-private methods with raw listeners, such as fetchSettings and submitText, only forward
 * to a public method, and several public names likewise forward to one shared request. User id,
 * token, device ID and language are read each time a request is built, so a retry that goes back
 * through these methods reads them again.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AdsSignReward;
import com.lanlalin.blockymods.entity.AppConfig;
import com.lanlalin.blockymods.entity.BuyVipEntity;
import com.lanlalin.blockymods.entity.ChangePasswordForm;
import com.lanlalin.blockymods.entity.DeviceIdEntity;
import com.lanlalin.blockymods.entity.DressAdsInfo;
import com.lanlalin.blockymods.entity.DressAdsReward;
import com.lanlalin.blockymods.entity.EmailBindForm;
import com.lanlalin.blockymods.entity.LatestVersion;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.entity.ModifyNameFreeResponse;
import com.lanlalin.blockymods.entity.PhoneBindForm;
import com.lanlalin.blockymods.entity.RechargeEntity;
import com.lanlalin.blockymods.entity.ReportRequest;
import com.lanlalin.blockymods.entity.SetPasswordForm;
import com.lanlalin.blockymods.entity.ShareRewardEntity;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.BannerEntity;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.greendao.entity.Visitor;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * The account requests (start, log in, register, passwords, bindings, profile, sign-in and the
 * small rewards) over UserService. Each request runs on the io scheduler and answers on the main
 * thread through a ResponseSubscriber whose retry command sends the same request again; a context
 * that is an ActivityLifecycleProvider drops the answer once it is destroyed. The user is named
 * by AccountCenter's userId and token headers, the device by its Android ID.
 */
public class AccountApi {
    /**
     * Built once when the class loads and shared by every request.
     */
    private static final UserService api = RetrofitFactory.create("https://api.game.example", UserService.class);

    @SuppressWarnings("unchecked")
    private static void send(Context context, Observable request, OnResponseListener listener, Action0 retry) {
        // A null context, or any context that is not an ActivityLifecycleProvider, gets no
        // binding, so its answer is delivered whatever state the screen is in.
        if (context instanceof ActivityLifecycleProvider) {
            // bindUntilEvent ends the subscription at DESTROY, so the subscriber gets nothing
            // after the activity is destroyed.
            request = request.compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        // subscribeOn runs the network call off the main thread, and observeOn then calls the
        // subscriber on the main thread. A null retry gives the subscriber a null retry command.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(listener, retry == null ? null : HttpUtils.getRetryCommand(listener, retry)));
    }

    private static Long userId() {
        // Read fresh on each call, so a request built after a log-in uses the new user id.
        return AccountCenter.newInstance().userId.get();
    }

    private static String token() {
        return AccountCenter.newInstance().token.get();
    }

    private static String deviceId(Context context) {
        return CommonHelper.getAndroidId(context);
    }

    /**
     * A log-in answer carries the user's new token: it is stored at once, so that the requests the
     * listener starts go out as that user.
     */
    static void handleResponse(HttpResponse response) {
        // instanceof is false for null data, so a successful answer without a body stores nothing,
        // and answers of any other type are ignored.
        if (response.isSuccess() && response.getData() instanceof User) {
            CommonUtils.saveUserAccount((User) response.getData());
        }
    }

    // start

    public static void getLatestVersion(OnResponseListener<LatestVersion> listener) {
        // Has no context, so this request is never bound to an activity lifecycle.
        send(null, api.getLatestVersion(), listener, () -> getLatestVersion(listener));
    }

    public static void getAppConfig(Context context, OnResponseListener<AppConfig> listener) {
        // The retry is an action object made from the same context and listener.
        send(context, api.getAppConfig(), listener, FetchSettingsAction.create(context, listener));
    }

    static void fetchSettings(Context context, OnResponseListener listener) {
        // A raw-listener forwarder that only calls getAppConfig.
        getAppConfig(context, listener);
    }

    /**
     * Asks a token for the stored user on this device; a user id of 0 makes the server open a new
     * account for the device.
     */
    public static void getAuthToken(Context context, OnResponseListener<AuthTokenResponse> listener) {
        // Sends the same call as refreshAuthToken; the two differ only in that this one offers a
        // retry.
        send(context, api.getAuthToken(userId(), deviceId(context), null), listener, () -> getAuthToken(context, listener));
    }

    /**
     * Asked by ResponseSubscriber when a request was refused with 401; it sends no retry of its own.
     */
    public static void refreshAuthToken(Context context, OnResponseListener<AuthTokenResponse> listener) {
        // With a null retry, send passes ResponseSubscriber no retry command, so a failed refresh
        // is not offered again from here.
        send(context, api.getAuthToken(userId(), deviceId(context), null), listener, null);
    }

    /**
     * Opens a new account for this device and answers its token.
     */
    public static void createAccount(Context context, OnResponseListener<AuthTokenResponse> listener) {
        // Sends only the device ID, with no user id or token.
        send(context, api.renewAuthToken(deviceId(context), null), listener, () -> createAccount(context, listener));
    }

    public static void visitorLogin(Context context, LoginRegisterAccountForm form, OnResponseListener<Visitor> listener) {
        // No user id or token is sent with this request.
        send(context, api.visitorLogin(form), listener, () -> visitorLogin(context, form, listener));
    }

    public static void sendRecord(Context context, String actionId, String value, OnResponseListener listener) {
        send(context, api.uploadMacId(actionId, value), listener, () -> sendRecord(context, actionId, value, listener));
    }

    public static void uploadDeviceId(Context context, OnResponseListener listener) {
        // The Android ID goes in a DeviceIdEntity body, and the user id and token are sent
        // alongside it.
        send(context, api.updateDeviceId(new DeviceIdEntity(deviceId(context)), userId(), token()), listener,
                () -> uploadDeviceId(context, listener));
    }

    public static void uploadDailyLifeInfo(Context context, OnResponseListener listener) {
        // "android" and the current language are sent with the user headers, and a retry reads the
        // language again.
        send(context, api.uploadDailyLifeInfo("android", CommonHelper.getLanguage(), userId(), token()), listener,
                () -> uploadDailyLifeInfo(context, listener));
    }

    /**
     * Tells the server the language this start of a game runs in.
     */
    public static void reportStart(Context context, OnResponseListener listener) {
        // The user id is passed twice, once on each side of the token.
        send(context, api.updateLanguage(userId(), token(), userId(), CommonHelper.getLanguage()), listener,
                () -> reportStart(context, listener));
    }

    // log in and register

    public static void accountLogin(Context context, LoginRegisterAccountForm form, OnResponseListener<User> listener) {
        // doOnNext sits before subscribeOn and observeOn, so the consumer sees each answer on the
        // io thread before the subscriber gets it on the main thread.
        send(context, api.loginAccount(form).doOnNext(HttpResponseConsumer.getInstance()), listener,
                () -> accountLogin(context, form, listener));
    }

    /**
     * Log-in through another platform's account (the form names the platform and its token).
     */
    public static void thirdPartyLogin(LoginRegisterAccountForm form, OnResponseListener<User> listener) {
        // Uses the application context for the device ID and a null context for send, so this
        // log-in is never tied to an activity.
        send(null, api.appLogin(form, deviceId(App.getContext()), null).doOnNext(HttpResponseConsumer.getInstance()),
                listener, () -> thirdPartyLogin(form, listener));
    }

    public static void register(Context context, LoginRegisterAccountForm form, OnResponseListener<User> listener) {
        // Unlike the log-in calls, this answer does not pass through HttpResponseConsumer.
        send(context, api.registerAccount(form), listener, () -> register(context, form, listener));
    }

    /**
     * Completes the caller's account with the given nick name, sex, picture and birthday.
     */
    public static void register(Context context, User user, OnResponseListener<User> listener) {
        // This overload is chosen by its User argument. Unlike the form version, it sends the user
        // id and token.
        send(context, api.registerUser(user, userId(), token()), listener, () -> register(context, user, listener));
    }

    // profile

    public static void getUserInfo(Context context, OnResponseListener<User> listener) {
        send(context, api.getUserDetails(userId(), token()), listener, FetchProfileAction.create(context, listener));
    }

    static void fetchProfile(Context context, OnResponseListener listener) {
        getUserInfo(context, listener);
    }

    public static void updateUserInfo(Context context, User user, OnResponseListener<User> listener) {
        send(context, api.updateUserInfo(user, userId(), token()), listener, UpdateUserInfoAction.create(context, user, listener));
    }

    static void updateUser(Context context, User user, OnResponseListener listener) {
        updateUserInfo(context, user, listener);
    }

    public static void updateUserDetails(Context context, User user, OnResponseListener<User> listener) {
        // updateUserDetails, updateUser and updateUserInfo all end in the same updateUserInfo
        // request.
        updateUser(context, user, listener);
    }

    public static void getNameFree(Context context, OnResponseListener<ModifyNameFreeResponse> listener) {
        // Only the user headers go with this request. checkModifyNameFree sends the same request.
        send(context, api.getFreeNickNameInfo(userId(), token()), listener, FetchMailAction.create(context, listener));
    }

    static void fetchMail(Context context, OnResponseListener listener) {
        getNameFree(context, listener);
    }

    public static void checkModifyNameFree(Context context, OnResponseListener<ModifyNameFreeResponse> listener) {
        getNameFree(context, listener);
    }

    /**
     * Renames the caller from AccountCenter's nick name to nickName.
     */
    public static void modifyNickName(Context context, String nickName, OnResponseListener<User> listener) {
        // The current nick name is read from AccountCenter when the request is built, and a retry
        // through this method reads it again.
        send(context, api.changeNickName(nickName, AccountCenter.newInstance().nickName.get(), userId(), token()), listener,
                SubmitTextAction.create(context, nickName, listener));
    }

    static void submitText(Context context, String text, OnResponseListener listener) {
        modifyNickName(context, text, listener);
    }

    public static void changeNickname(Context context, String nickName, OnResponseListener<User> listener) {
        modifyNickName(context, nickName, listener);
    }

    /**
     * Uploads a picture and answers its URL; the type sent is the file's extension in path.
     */
    static void uploadFile(Context context, File file, String path, OnResponseListener listener) {
        // The part is named "file" and is always typed application/octet-stream, whatever the
        // picture's format.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // The type is whatever follows the last dot: "/a/b/pic.png" gives "png". A path with no
        // dot gives lastIndexOf -1, so the whole path is sent.
        send(context, api.uploadFile(file.getName(), path.substring(path.lastIndexOf('.') + 1), part, userId(), token()),
                listener, UploadFileAction.create(context, file, path, listener));
    }

    public static void uploadImage(Context context, File file, String path, OnResponseListener<String> listener) {
        // uploadImage, uploadAvatar and uploadTribeIcon all send the same upload.
        uploadFile(context, file, path, listener);
    }

    public static void uploadAvatar(Context context, File file, String path, OnResponseListener<String> listener) {
        uploadFile(context, file, path, listener);
    }

    public static void uploadTribeIcon(Context context, File file, String path, OnResponseListener listener) {
        uploadFile(context, file, path, listener);
    }

    public static void getVipInfo(Context context, OnResponseListener<BuyVipEntity> listener) {
        // Only the user headers are sent, and fetchRank forwards here.
        send(context, api.getPlayerInfo(userId(), token()), listener, FetchRankAction.create(context, listener));
    }

    static void fetchRank(Context context, OnResponseListener listener) {
        getVipInfo(context, listener);
    }

    /**
     * The caller's most played games, by game id.
     */
    public static void getGameList(Context context, OnResponseListener<List<String>> listener) {
        send(context, api.getFrequentGames(userId(), 1, userId(), token(), CommonHelper.getLanguage()), listener,
                FetchFriendsAction.create(context, listener));
    }

    static void fetchFriends(Context context, OnResponseListener listener) {
        getGameList(context, listener);
    }

    /**
     * The token the chat client connects with.
     */
    public static void getRongToken(Context context, OnResponseListener<String> listener) {
        // Only the user headers go with this request.
        send(context, api.getDeviceToken(userId(), token()), listener, FetchInboxAction.create(context, listener));
    }

    static void fetchInbox(Context context, OnResponseListener listener) {
        getRongToken(context, listener);
    }

    public static void reportUser(Context context, ReportRequest request, OnResponseListener listener) {
        // The report body goes last, after the user headers and the language.
        send(context, api.reportEvent(userId(), token(), CommonHelper.getLanguage(), request), listener,
                () -> reportUser(context, request, listener));
    }

    // passwords and bindings

    public static void setPassword(Context context, SetPasswordForm form, OnResponseListener listener) {
        // Sends both the device ID and the user headers, with null between them.
        send(context, api.setPassword(form, deviceId(context), null, userId(), token()), listener,
                SetPasswordAction.create(context, form, listener));
    }

    public static void changePassword(Context context, ChangePasswordForm form, OnResponseListener listener) {
        send(context, api.changePassword(form, userId(), token()), listener, ChangePasswordAction.create(context, form, listener));
    }

    public static void resetPasswordByPhone(Context context, PhoneBindForm form, OnResponseListener listener) {
        // Sent without a user id or token.
        send(context, api.resetPasswordByPhone(form), listener, () -> resetPasswordByPhone(context, form, listener));
    }

    public static void sendResetPasswordEmail(Context context, String email, OnResponseListener listener) {
        // The email is the only argument, and no user headers are sent.
        send(context, api.sendPasswordResetEmail(email), listener, DeferredStringFetch.create(context, email, listener));
    }

    static void retryStringFetch(Context context, String email, OnResponseListener listener) {
        // Forwards to sendResetPasswordEmail unchanged.
        sendResetPasswordEmail(context, email, listener);
    }

    /**
     * Sends a verification code by SMS; type names what it is for (e.g. "phone.bind").
     */
    public static void sendVerifyCode(Context context, String phone, String type, OnResponseListener listener) {
        // Any type string is passed to the server unchanged.
        send(context, api.sendSmsCode(phone, type, userId(), token()), listener,
                DeferredStringPair.create(context, phone, type, listener));
    }

    static void retryStringPairRequest(Context context, String phone, String type, OnResponseListener listener) {
        sendVerifyCode(context, phone, type, listener);
    }

    /**
     * The code for a forgotten password.
     */
    public static void sendPhoneVerifyCode(Context context, String phone, OnResponseListener listener) {
        // The same SMS request as sendVerifyCode, with the type fixed to "password.reset" and its
        // own retry action.
        send(context, api.sendSmsCode(phone, "password.reset", userId(), token()), listener,
                VerifyCodeAction.create(context, phone, listener));
    }

    static void verifyCode(Context context, String phone, OnResponseListener listener) {
        sendPhoneVerifyCode(context, phone, listener);
    }

    /**
     * type is what the code was sent for: "phone.bind" binds the form's phone, "unbind.phone" unbinds it.
     */
    public static void bindPhone(Context context, String type, PhoneBindForm form, OnResponseListener listener) {
        // Only the exact string "unbind.phone" unbinds. Any other type binds the form's phone,
        // null included, because equals is called on the literal.
        Observable request = "unbind.phone".equals(type) ? api.unbindPhone(form, userId(), token()) : api.bindPhone(form, userId(), token());
        // The retry keeps the type, so a repeated request takes the same branch.
        send(context, request, listener, DeferredPhoneBind.create(context, type, form, listener));
    }

    static void retryBindPhone(Context context, String type, PhoneBindForm form, OnResponseListener listener) {
        // Calls the public bindPhone with the same type and form, so the same branch is taken.
        bindPhone(context, type, form, listener);
    }

    static void bindPhone(Context context, PhoneBindForm form, OnResponseListener listener) {
        // This overload takes no type and always binds.
        send(context, api.bindPhone(form, userId(), token()), listener, PhoneBindAction.create(context, form, listener));
    }

    public static void sendEmailVerifyCode(Context context, String email, OnResponseListener listener) {
        send(context, api.addEmail(email, userId(), token()), listener, DeferredStringLookup.create(context, email, listener));
    }

    static void retryStringLookup(Context context, String email, OnResponseListener listener) {
        sendEmailVerifyCode(context, email, listener);
    }

    public static void bindEmail(Context context, String type, EmailBindForm form, OnResponseListener listener) {
        // Only "unbind.email" unbinds; that request ignores the form and sends the user id twice.
        // Any other type, null included, binds the form's email.
        Observable request = "unbind.email".equals(type) ? api.unbindEmail(userId(), userId(), token()) : api.bindEmail(form, userId(), token());
        send(context, request, listener, DeferredEmailBind.create(context, type, form, listener));
    }

    static void retryBindEmail(Context context, String type, EmailBindForm form, OnResponseListener listener) {
        bindEmail(context, type, form, listener);
    }

    // home, sign-in and rewards

    public static void getBanners(Context context, OnResponseListener<List<BannerEntity>> listener) {
        // Needs no user headers.
        send(context, api.getBanners(), listener, FetchBannersAction.create(context, listener));
    }

    static void fetchBanners(Context context, OnResponseListener listener) {
        getBanners(context, listener);
    }

    public static void loadMoreGameBanners(Context context, OnResponseListener<List<BannerEntity>> listener) {
        // Has the same shape as getBanners: a second banner list with no user headers.
        send(context, api.getBlocknitBanners(), listener, FetchLegacyAction.create(context, listener));
    }

    static void fetchLegacy(Context context, OnResponseListener listener) {
        loadMoreGameBanners(context, listener);
    }

    /**
     * The week's sign-in days, keyed "first" to "seventh".
     */
    public static void getWeekSignIn(Context context, OnResponseListener listener) {
        // The user id is sent twice, once on each side of the language, followed by the token.
        send(context, api.getDailySignInfo(userId(), CommonHelper.getLanguage(), userId(), token()), listener,
                FetchTasksAction.create(context, listener));
    }

    static void fetchTasks(Context context, OnResponseListener listener) {
        getWeekSignIn(context, listener);
    }

    public static void signIn(Context context, OnResponseListener listener) {
        // Sends the same arguments as getWeekSignIn, but to signIn.
        send(context, api.signIn(userId(), CommonHelper.getLanguage(), userId(), token()), listener,
                FetchEventsAction.create(context, listener));
    }

    static void fetchEvents(Context context, OnResponseListener listener) {
        signIn(context, listener);
    }

    /**
     * Completes the task of the given type and answers the reward and the new balances.
     */
    public static void getRechargeInfo(Context context, int type, OnResponseListener<RechargeEntity> listener) {
        // The task type is sent as given, before the user headers, and a retry sends the same
        // type.
        send(context, api.updateUserTask(type, userId(), token()), listener, () -> getRechargeInfo(context, type, listener));
    }

    public static void receiveAdsReward(Context context, OnResponseListener<RechargeEntity> listener) {
        // The user id appears twice in this call.
        send(context, api.claimDailyAdsTask(userId(), userId(), token()), listener, () -> receiveAdsReward(context, listener));
    }

    public static void getAdsSignReward(Context context, OnResponseListener<AdsSignReward> listener) {
        // Only the language and the user headers are sent.
        send(context, api.claimSignAdsReward(CommonHelper.getLanguage(), userId(), token()), listener,
                FetchGiftsAction.create(context, listener));
    }

    static void fetchGifts(Context context, OnResponseListener listener) {
        getAdsSignReward(context, listener);
    }

    public static void getDressAdsInfo(Context context, OnResponseListener<DressAdsInfo> listener) {
        // The user id is sent twice, once on each side of the language.
        send(context, api.getDressAds(userId(), CommonHelper.getLanguage(), userId(), token()), listener,
                FetchShopAction.create(context, listener));
    }

    static void fetchShop(Context context, OnResponseListener listener) {
        getDressAdsInfo(context, listener);
    }

    public static void getDressAdsReward(Context context, OnResponseListener<DressAdsReward> listener) {
        // Uses the same argument layout as getDressAdsInfo.
        send(context, api.claimDressAdsReward(userId(), CommonHelper.getLanguage(), userId(), token()), listener,
                LoadOrdersAction.create(context, listener));
    }

    static void loadOrders(Context context, OnResponseListener listener) {
        getDressAdsReward(context, listener);
    }

    public static void getShareRewardList(Context context, OnResponseListener<List<ShareRewardEntity>> listener) {
        // No user headers go with this list.
        send(context, api.getShareRewardConfig(), listener, FetchNoticesAction.create(context, listener));
    }

    static void fetchNotices(Context context, OnResponseListener listener) {
        getShareRewardList(context, listener);
    }

    /**
     * Claims the reward for sharing through the given channel (e.g. email).
     */
    public static void receiveShareReward(Context context, String type, OnResponseListener listener) {
        // The channel string is passed through unchanged, with the user headers.
        send(context, api.claimSharingReward(type, userId(), token()), listener, () -> receiveShareReward(context, type, listener));
    }
}
