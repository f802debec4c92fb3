/*
 * Wraps the campaign HTTP endpoints (sign-in, lucky turntable, activity tasks, Christmas levels,
 * New Year chests, ranks and bets) as static calls that each start one request on the shared api
 * proxy and hand the outcome to an OnResponseListener. Most public methods read the language from
 * CommonHelper and credentials from AccountCenter, or from VisitorCenter when no one is logged in.
 * Each then binds the stream to the caller's lifecycle, subscribes off the main thread and
 * delivers on the main thread. Every public method casts its Context to ActivityLifecycleProvider,
 * so callers must pass one. Methods that build a ReplyCommand pair with a package-private helper
 * that calls the public method again with the same arguments.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasLevelInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasProduct;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardHistory;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ActivityTaskAction;
import com.lanlalin.blockymods.entity.ActivityTaskTitleList;
import com.lanlalin.blockymods.entity.CampaignBetRequest;
import com.lanlalin.blockymods.entity.CampaignGame;
import com.lanlalin.blockymods.entity.CampaignHistory;
import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.blockymods.entity.CampaignRankRewardWithTime;
import com.lanlalin.blockymods.entity.CampaignReward;
import com.lanlalin.blockymods.entity.CampaignTask;
import com.lanlalin.blockymods.entity.ChestBoxInfo;
import com.lanlalin.blockymods.entity.ChestIntegralReward;
import com.lanlalin.blockymods.entity.ChestIntegralRewardInfo;
import com.lanlalin.blockymods.entity.ChestOpenBox;
import com.lanlalin.blockymods.entity.ExchangeShopReward;
import com.lanlalin.blockymods.entity.MutilPlayRewards;
import com.lanlalin.blockymods.entity.SinglePlayReward;
import com.lanlalin.blockymods.entity.TribeBanner;
import com.lanlalin.blockymods.entity.TurntableInfo;
import com.lanlalin.blockymods.entity.TurntableStatus;
import com.lanlalin.blockymods.entity.UserSignInResponse;
import com.lanlalin.blockymods.entity.VisitorCenter;
import com.lanlalin.blockymods.entity.WheelShopInfo;
import com.lanlalin.blockymods.web.subscriber.ListSubscriber;
import com.lanlalin.blockymods.web.subscriber.LoadingSubscriber;
import com.lanlalin.blockymods.web.subscriber.PageSubscriber;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.HttpListSubscriber;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All members are static and no per-call state is kept. Each public method only starts a request
 * and returns at once; results arrive later, on the main thread, through the listener.
 */
public class ActivityWebApi {
    /**
     * Shared by every request method. It is assigned once, in the static block, when the class is
     * first initialized, so all calls go through one proxy with one base address.
     */
    private static CampaignApi api;
    static {
        // Built by RetrofitFactory from a base address and the CampaignApi interface. If this
        // throws, class initialization fails and none of the methods below can run.
        api = RetrofitFactory.create("http://api.example", CampaignApi.class);
    }

    /**
     * Re-enters getUserSignIn with the same context and listener, so a retry reads the current
     * language, user id and token again instead of reusing the values of the failed call. The raw
     * listener type lets the retry lambda call it without generic casts.
     */
    static void retryUserSignIn(Context context, OnResponseListener listener) {
        getUserSignIn(context, listener);
    }

    /**
     * 获取签到信息
     */
    public static void getUserSignIn(Context context, OnResponseListener<UserSignInResponse> listener){
        // The lambda routes back into this method through retryUserSignIn. The command is only
        // handed to the subscriber, which decides whether and when to run it.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryUserSignIn(context, listener));
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so the listener
        // is not called after that. The cast throws ClassCastException before any request if the
        // context is not an ActivityLifecycleProvider. subscribeOn(io) runs the call on the IO
        // pool, and observeOn(mainThread) delivers the result to the UI thread. Only AccountCenter
        // credentials are used here, with no visitor fallback.
        api.getSignInInfo(CommonHelper.getLanguage(), AccountCenter.newInstance().userId.get(),  AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener,  retry));
    }

    /**
     * Calls the endpoint the api names signIn and expects a map from string keys to integer
     * counts. On failure the retry command re-enters this method through
     * retryTurntableRewardCounts.
     */
    public static void getTurntableRewardCounts(Context context, OnResponseListener<Map<String, Integer>> listener) {
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryTurntableRewardCounts(context, listener));
        // Same lifecycle and thread chain as the other requests. ResponseSubscriber receives the
        // retry command built just above.
        api.signIn(CommonHelper.getLanguage(), AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    /**
     * Only re-enters getTurntableRewardCounts, so a retry sends a fresh request with the current
     * credentials.
     */
    static void retryTurntableRewardCounts(Context context, OnResponseListener listener) {
        getTurntableRewardCounts(context, listener);
    }

    /**
     * The fixed "lucky_turntable" string is passed alongside gameType, which is sent unchanged.
     * The plain HttpSubscriber gets no retry command, and no retry helper exists for this call.
     */
    public static void getTurntableInfo(final Context context, String gameType, OnResponseListener<TurntableInfo> listener){
        api.getTurntableInfo(AccountCenter.newInstance().userId.get(), "lucky_turntable", gameType, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Shares the request shape of spinMultiPlayTurntable. The two differ only in the api method
     * called, the integer in the fourth slot (0 here, 1 there) and the result type.
     */
    public static void spinSinglePlayTurntable(final Context context, String gameType, OnResponseListener<SinglePlayReward> listener){
        // Argument order is userId, campaign string, gameType, integer, language, token. Here
        // language comes after the campaign fields, unlike some calls below, so edits must follow
        // the CampaignApi signature.
        api.playTurntable(AccountCenter.newInstance().userId.get(), "lucky_turntable", gameType, 0, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Delivers a MutilPlayRewards result through a plain HttpSubscriber. Like the single spin, it
     * builds no retry command.
     */
    public static void spinMultiPlayTurntable(final Context context, String gameType, OnResponseListener<MutilPlayRewards> listener){
        // Passes 1 where the single spin passes 0; every other argument is built the same way.
        api.playMultiTurntable(AccountCenter.newInstance().userId.get(), "lucky_turntable", gameType, 1, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Loads the turntable shop for the given gameType under the "lucky_turntable" campaign, with
     * no retry command.
     */
    public static void getWheelShopInfo(final Context context, String gameType, OnResponseListener<WheelShopInfo> listener){
        api.getWheelShopInfo(AccountCenter.newInstance().userId.get(), "lucky_turntable", gameType, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * rewardId and gameId are passed through with no local checks. The listener gets the
     * ExchangeShopReward result or the error once through HttpSubscriber.
     */
    public static void exchangeShopReward(final Context context,
                                          int rewardId,
                                          int gameId,
                                          String gameType,
                                          OnResponseListener<ExchangeShopReward> listener){
        // userId comes before rewardId, and gameId sits between the campaign string and gameType.
        // This order must match CampaignApi.
        api.exchangeBlockReward(AccountCenter.newInstance().userId.get(), rewardId, "lucky_turntable", gameId, gameType, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));

    }

    /**
     * LoadingSubscriber is the only subscriber here that also takes the context, plus a trailing
     * true flag passed through unchanged. The constant 608 is the same value
     * getActivityTaskActions sends.
     */
    public static void getActivityTaskTitles(Context context, OnResponseListener<ActivityTaskTitleList> listener){
        // A retry goes through retryActivityTaskTitles back into this method.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryActivityTaskTitles(context, listener));
        // Here the language comes before the token and the fixed 608 comes last.
        api.getActivityTaskTitles(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), 608)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<>(context, listener, retry, true));
    }

    /**
     * Re-enters getActivityTaskTitles with the same context and listener.
     */
    static void retryActivityTaskTitles(Context context, OnResponseListener listener) {
        getActivityTaskTitles(context, listener);
    }

    /**
     * groupType is sent unchanged to pick which task actions to list. The result is a list, hence
     * ListSubscriber rather than ResponseSubscriber.
     */
    public static void getActivityTaskActions(Context context, String groupType, OnResponseListener<List<ActivityTaskAction>> listener){
        // The retry captures groupType, so a retried call asks for the same group.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryActivityTaskActions(context, groupType, listener));
        // Arguments are userId, language, token, the fixed 608, then groupType.
        api.getTaskActions(
                AccountCenter.newInstance().userId.get(),
                CommonHelper.getLanguage(),
                AccountCenter.newInstance().token.get(),
                608,
                groupType)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, retry));
    }

    /**
     * Re-enters getActivityTaskActions with the captured groupType.
     */
    static void retryActivityTaskActions(Context context, String groupType, OnResponseListener listener) {
        getActivityTaskActions(context, groupType, listener);
    }

    /**
     * Despite the get prefix, this calls the endpoint the api names receiveTaskAction. The server
     * gets both the group and the action id, and answers with one ActivityTaskAction.
     */
    public static void getActivityTaskAction(Context context, String groupType, long actionId, OnResponseListener<ActivityTaskAction> listener){
        // A retry sends the same groupType and actionId again, so the server may receive the same
        // action request more than once.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryActivityTaskAction(context, groupType, actionId, listener));
        // actionId is a long and is passed last, after groupType.
        api.receiveTaskAction(
                AccountCenter.newInstance().userId.get(),
                CommonHelper.getLanguage(),
                AccountCenter.newInstance().token.get(),
                groupType,
                actionId)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    /**
     * Re-enters getActivityTaskAction with the same group and action id.
     */
    static void retryActivityTaskAction(Context context, String groupType, long actionId, OnResponseListener listener) {
        getActivityTaskAction(context, groupType, actionId, listener);
    }

    /**
     * Sends no user id, token or language; getPreciousRewardIds takes no arguments.
     */
    public static void getLuckyTurntableIds(Context context, OnResponseListener<List<Integer>> listener){
        // retry(2) sits after compose and observeOn. On error the whole upstream, including the
        // HTTP call, is resubscribed up to two more times, so up to three attempts run before
        // HttpListSubscriber sees the error.
        api.getPreciousRewardIds()
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .subscribe(new HttpListSubscriber<>(listener));
    }

    /**
     * Loads the turntable status for the "lucky_turntable" campaign. Unlike the other turntable
     * calls, the campaign string is the last argument.
     */
    public static void getTurntableStatus(Context context, OnResponseListener<TurntableStatus> listener){
        api.getTurntableStatus(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), "lucky_turntable")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Calls the endpoint the api names upgradeChristmas, with rewardId and the "christmas"
     * campaign string. The listener is raw, so its result type is not fixed here.
     */
    public static void claimChristmasLevelReward(Context context, int rewardId, OnResponseListener listener){
        api.upgradeChristmas(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), rewardId, "christmas")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Fetches upgrade info for the "christmas" campaign with account credentials only.
     */
    public static void getChristmasUpgradeInfo(Context context, OnResponseListener<ChristmasUpgradeInfo> listener){
        api.getChristmasUpgradeInfo(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), "christmas")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Sends type to the endpoint the api names buyChristmasProduct and passes the response to an
     * untyped listener.
     */
    public static void getChristmasRewardsOfType(Context context, String type, OnResponseListener listener){
        api.buyChristmasProduct(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), type, "christmas")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Loads the ChristmasProduct data for the "christmas" campaign.
     */
    public static void getChristmasProduct(Context context, OnResponseListener<ChristmasProduct> listener){
        api.getChristmasProducts(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), "christmas")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Loads the current ChristmasLevelInfo with account credentials.
     */
    public static void getChristmasLevelInfo(Context context, OnResponseListener<ChristmasLevelInfo> listener){
        api.getChristmasLevel(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), "christmas")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * The method takes type before level, but the api call receives level before type.
     */
    public static void getChristmasReward(Context context, String type, int level, OnResponseListener<ChristmasGetReward> listener){
        // Calls receiveChristmasGift, so the server gets a claim for the given level and type.
        api.receiveChristmasGift(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), level, type, "christmas")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Sends two requests for the reward lists, "free" and "paid", and joins them into one
     * ChristmasAllRewardInfo list. Lifecycle binding and scheduling apply to the zipped stream, so
     * both sources are subscribed on the IO pool.
     */
    public static void getChristmasAllRewards(Context context, int level, OnResponseListener<List<ChristmasAllRewardInfo>> listener){
        // First source: the "free" reward list.
        Observable<HttpResponse<List<ChristmasRewardInfo>>> freeGiftObservable=api.getChristmasRewards(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), "free", "christmas");
        // Second source: the "paid" reward list. It is held under the divine name and becomes the
        // second entry of each merged pair.
        Observable<HttpResponse<List<ChristmasRewardInfo>>> divineGiftObservable=api.getChristmasRewards(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), "paid", "christmas");

        // zip waits until each source has emitted once and then calls mergeChristmasRewards with
        // the two responses. If either request fails, the error goes to HttpListSubscriber and no
        // merge runs.
        Observable.zip(freeGiftObservable, divineGiftObservable, ActivityWebApi::mergeChristmasRewards)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber(listener));
    }

    /**
     * Pairs the two lists index by index, and the result has as many entries as the shorter list.
     * Example: 5 free and 3 paid entries give 3 merged entries at indices 0 to 2. The two extra
     * free entries are dropped.
     */
    static HttpResponse mergeChristmasRewards(HttpResponse<List<ChristmasRewardInfo>> freeGift, HttpResponse<List<ChristmasRewardInfo>> divineGift){
        // Built raw so it can carry List<ChristmasAllRewardInfo> while the inputs carry
        // List<ChristmasRewardInfo>.
        HttpResponse res=new HttpResponse<>();
        // Code and message come from the free response only. The paid response's code and message
        // never reach the listener.
        res.setCode(freeGift.getCode());
        res.setMessage(freeGift.getMessage());

        List<ChristmasAllRewardInfo> rewardInfos=new ArrayList<>();

        // getData() is used directly. With no entries the loops below do nothing and the result
        // list is empty.
        List<ChristmasRewardInfo> freeRewards=freeGift.getData();
        List<ChristmasRewardInfo> divineRewards=divineGift.getData();
        // Chooses the loop bound as the smaller size. Only when free is strictly longer is the
        // paid size used.
        if(freeRewards.size() > divineRewards.size()) {
            // Runs once per paid entry. In the 5-to-3 example, i takes 0, 1, 2.
            for (int i = 0; i < divineRewards.size(); i++) {
                // In this branch the level comes from the paid entry at the same index.
                ChristmasAllRewardInfo info=new ChristmasAllRewardInfo(
                        divineRewards.get(i).getLevel(),
                        freeRewards.get(i),
                        divineRewards.get(i));
                rewardInfos.add(info);
            }
        }else{
            // Runs when free is no longer than paid. Example: 3 and 3 give 3 entries, and 2 free
            // with 4 paid give 2.
            for (int i = 0; i < freeRewards.size(); i++) {
                // In this branch the level comes from the free entry. The levels of the two
                // entries at one index are never compared.
                ChristmasAllRewardInfo info=new ChristmasAllRewardInfo(
                        freeRewards.get(i).getLevel(),
                        freeRewards.get(i),
                        divineRewards.get(i)
                );
                rewardInfos.add(info);
            }
        }
        // The merged list replaces the data, and the result type moves from the inputs' list type
        // to the combined one.
        res.setData(rewardInfos);
        return res;
    }

    /**
     * Loads the Christmas reward history as a list through HttpListSubscriber, with account
     * credentials only.
     */
    public static void getChristmasRewardHistory(final Context context, OnResponseListener<List<ChristmasRewardHistory>> listener){
        api.getChristmasRewardHistory(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), "christmas")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber<>(listener));
    }

    /**
     * Works signed out as well: the login flag picks AccountCenter credentials, and otherwise the
     * visitor ones. type is sent unchanged to the endpoint the api names getChestRewardInfo.
     */
    public static void getNewYearTexts(Context context, String type, OnResponseListener<List<String>> listener) {
        // Set in exactly one branch below, so both are assigned before the request is built.
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        // This is the one call that subscribes on Schedulers.newThread(), which starts a new
        // thread per subscription instead of using the IO pool. Delivery is still on the main
        // thread.
        api.getChestRewardInfo(userId, CommonHelper.getLanguage(), token, type, "new_year")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber<>(listener));
    }

    /**
     * Sends no credentials or language. It needs only the lifecycle-capable context.
     */
    public static void getTribeBanners(Context context, OnResponseListener<List<TribeBanner>> listener) {
        api.getTribeBanners()
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber<>(listener));
    }

    /**
     * Chooses account or visitor credentials the same way as getNewYearTexts, then asks for the
     * integral rewards of the given level.
     */
    public static void getNewYearIntegralRewardInfo(Context context, int level, OnResponseListener<List<ChestIntegralRewardInfo>> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        // level is sent between the token and the "new_year" campaign string.
        api.getChestIntegralRewardsByLevel(userId, CommonHelper.getLanguage(), token, level, "new_year")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber<>(listener));
    }

    /**
     * Only runs when logged in. Signed out, it sends no request and never calls the listener.
     */
    public static void openNewYearChestWithCount(Context context, int level, int count, int integral, OnResponseListener<ChestOpenBox> listener) {
        if (AccountCenter.newInstance().login.get()) {
            // The method takes count before integral, but the api call receives integral before
            // count.
            api.receiveChestIntegralReward(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), level, integral, count, "new_year")
                    .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber<>(listener));
        }
    }

    /**
     * Loads the full integral reward list for "new_year", for a logged-in account or a visitor.
     */
    public static void getNewYearIntegralRewards(Context context, OnResponseListener<List<ChestIntegralReward>> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        // Takes no level, unlike getChestIntegralRewardsByLevel above.
        api.getChestIntegralRewardList(userId, CommonHelper.getLanguage(), token, "new_year")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber<>(listener));
    }

    /**
     * Calls getChestIntegral for the logged-in account. Signed out, nothing is sent and the
     * listener is never called.
     */
    public static void getNewYearChestKeyCount(Context context, OnResponseListener<Integer> listener) {
        if (AccountCenter.newInstance().login.get()) {
            api.getChestIntegral(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get(), "new_year")
                    .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber<>(listener));
        }
    }

    /**
     * Visitors can open a chest too: their VisitorCenter id and token are sent when the login flag
     * is false.
     */
    public static void openNewYearChest(Context context, String type, OnResponseListener<ChestOpenBox> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        // type is sent unchanged, and the ChestOpenBox result reaches the listener once through
        // HttpSubscriber.
        api.openChestBox(userId, CommonHelper.getLanguage(), token, type, "new_year")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * Loads chest info for type under "new_year", with the same account-or-visitor choice as the
     * other New Year calls.
     */
    public static void getNewYearChestBox(Context context, String type, OnResponseListener<ChestBoxInfo> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        api.getChestBoxInfo(userId, CommonHelper.getLanguage(), token, type, "new_year")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }

    /**
     * 获取排行页面信息
     */
    public static void getCampaignRankPage(Context context, int day, int page, OnResponseListener<PageData<CampaignRank>> listener) {
        // Credentials are chosen before the retry command is built. A retry re-runs this choice,
        // so if the login state changed in between, the retry uses the new identity.
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        // The retry captures day and page, so a retried call asks for the same page of the same
        // day.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryCampaignRankPage(context, day, page, listener));
        // Sent as userId, day, page, language, token. PageSubscriber receives the retry command
        // and delivers PageData<CampaignRank>.
        api.getIntegralRankPage(userId, day, page, CommonHelper.getLanguage(), token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageSubscriber<>(listener, retry));
    }


    /**
     * Re-enters getCampaignRankPage with the captured day and page.
     */
    static void retryCampaignRankPage(Context context, int day, int page, OnResponseListener listener) {
        getCampaignRankPage(context, day, page, listener);
    }

    /**
     * Returns at once when not logged in: no request is sent and the listener is never called.
     */
    public static void getCampaignRank(final Context context, OnResponseListener<CampaignRank> listener) {
        if (!AccountCenter.newInstance().login.get()) {
            return;
        }
        // Built only after the login check, so a signed-out call creates no retry command.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryCampaignRank(context, listener));
        // Requests the rank of the logged-in user only. There is no visitor path.
        api.getUserIntegralRank(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }


    /**
     * Re-enters getCampaignRank, so a retry checks the login state again.
     */
    static void retryCampaignRank(Context context, OnResponseListener listener) {
        getCampaignRank(context, listener);
    }

    /**
     * type is sent unchanged to choose the reward; credentials come from the account or visitor
     * store.
     */
    public static void getCampaignReward(Context context, String type, OnResponseListener<CampaignReward> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        // The retry captures type and goes back through retryCampaignReward.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryCampaignReward(context, type, listener));
        // userId comes before type here, and the language comes before the token.
        api.getCampaignReward(userId, type, CommonHelper.getLanguage(), token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    /**
     * Re-enters getCampaignReward with the captured type.
     */
    static void retryCampaignReward(Context context, String type, OnResponseListener listener) {
        getCampaignReward(context, type, listener);
    }

    /**
     * Has no login check and always uses AccountCenter credentials. It calls receiveIntegralReward
     * with type and code, and the raw listener leaves the result type open.
     */
    public static void getCampaignRewardByCode(Context context, String type, long code, OnResponseListener listener) {
        // A retry sends the same type and code again, so the claim request can reach the server
        // more than once.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryCampaignRewardByCode(context, type, code, listener));
        api.receiveIntegralReward(AccountCenter.newInstance().userId.get(), type, code, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    /**
     * Re-enters getCampaignRewardByCode with the captured type and code.
     */
    static void retryCampaignRewardByCode(Context context, String type, long code, OnResponseListener listener) {
        getCampaignRewardByCode(context, type, code, listener);
    }

    /**
     * Calls the endpoint the api names receiveTaskReward with code and expects an Integer result.
     */
    public static void getCampaignRewardState(final Context context, long code, OnResponseListener<Integer> listener) {
        // A retry repeats the call with the same code.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryCampaignRewardState(context, code, listener));
        api.receiveTaskReward(AccountCenter.newInstance().userId.get(), code, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    /**
     * Re-enters getCampaignRewardState with the captured code.
     */
    static void retryCampaignRewardState(final Context context, long code, OnResponseListener listener) {
        getCampaignRewardState(context, code, listener);
    }

    /**
     * Loads the campaign game list through getWorldCupGames, for a logged-in account or a visitor.
     */
    public static void getCampaignGames(final Context context, OnResponseListener<List<CampaignGame>> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        // Built after the credentials are chosen. Each retry chooses them again.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryCampaignGames(context, listener));
        api.getWorldCupGames(userId, CommonHelper.getLanguage(), token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ListSubscriber<>(listener, retry));
    }

    /**
     * Re-enters getCampaignGames with the same context and listener.
     */
    static void retryCampaignGames(Context context, OnResponseListener listener) {
        getCampaignGames(context, listener);
    }

    /**
     * Loads the campaign task list, with the same account-or-visitor credential choice.
     */
    public static void getCampaignTasks(Context context, OnResponseListener<List<CampaignTask>> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        // The retry goes back through retryCampaignTasks into this method.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryCampaignTasks(context, listener));
        api.getCampaignTasks(userId, CommonHelper.getLanguage(), token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, retry));
    }

    /**
     * Re-enters getCampaignTasks.
     */
    static void retryCampaignTasks(Context context, OnResponseListener listener) {
        getCampaignTasks(context, listener);
    }


    /**
     * Only runs when logged in. Signed out, no request is sent, no retry command is built and the
     * listener is not called.
     */
    public static void getCampaignTicketCount(Context context, OnResponseListener<Integer> listener) {
        if (AccountCenter.newInstance().login.get()) {
            ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryCampaignTicketCount(context, listener));
            // Calls getWorldCupIntegral, and ResponseSubscriber delivers the Integer count.
            api.getWorldCupIntegral(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                    .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<>(listener, retry));
        }
    }

    /**
     * Re-enters getCampaignTicketCount, so a retry checks the login state again.
     */
    static void retryCampaignTicketCount(Context context, OnResponseListener listener) {
        getCampaignTicketCount(context, listener);
    }


    /**
     * Loads rank rewards together with their time data, for a logged-in account or a visitor.
     */
    public static void getCampaignRankReward(Context context, OnResponseListener<CampaignRankRewardWithTime> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        // The retry captures only the context and listener, so a retried call picks its
        // credentials again.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryCampaignRankReward(context, listener));
        api.getRankRewardWithTime(userId, CommonHelper.getLanguage(), token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    /**
     * Re-enters getCampaignRankReward.
     */
    static void retryCampaignRankReward(Context context, OnResponseListener listener) {
        getCampaignRankReward(context, listener);
    }

    /**
     * Sends the CampaignBetRequest object as given, with AccountCenter credentials and no login
     * check. The raw listener leaves the result type open.
     */
    public static void placeCampaignBet(final Context context, CampaignBetRequest request, OnResponseListener listener) {
        // A retry sends the same request object again, so the same bet request can reach the
        // server more than once.
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryPlaceCampaignBet(context, request, listener));
        // The request object goes between userId and the language.
        api.placeWorldCupBet(AccountCenter.newInstance().userId.get(), request, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retry));
    }

    /**
     * Re-enters placeCampaignBet with the captured request.
     */
    static void retryPlaceCampaignBet(Context context, CampaignBetRequest request, OnResponseListener listener) {
        placeCampaignBet(context, request, listener);
    }

    /**
     * Declared before getCampaignHistory, which Java allows. It just calls the public method
     * again.
     */
    static void retryCampaignHistory(Context context, OnResponseListener listener) {
        getCampaignHistory(context, listener);
    }

    /**
     * Loads the history list through getWorldCupHistory with account credentials only, and
     * ListSubscriber receives the retry command.
     */
    public static void getCampaignHistory(Context context, OnResponseListener<List<CampaignHistory>> listener) {
        ReplyCommand retry = HttpUtils.getRetryCommand(listener, () -> retryCampaignHistory(context, listener));
        api.getWorldCupHistory(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, retry));
    }

}
