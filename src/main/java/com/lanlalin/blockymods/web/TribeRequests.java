/*
 * Exposes the tribe HTTP calls as static methods that each choose credentials, build a retry
 * command and subscribe to one request. Every request goes through the single shared TribeService
 * proxy in api. Each is bound to the calling activity's DESTROY event, runs on the RxJava IO
 * scheduler and reports on the Android main thread through a subscriber that wraps the given
 * listener. Most calls send the account user id, CommonHelper's language and the account token,
 * and a few use visitor credentials when the user is not logged in. The package-private relay
 * methods at the end forward to the public ones unchanged.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ClanResponse;
import com.lanlalin.blockymods.entity.RankInfo;
import com.lanlalin.blockymods.entity.RequestJoinTribe;
import com.lanlalin.blockymods.entity.TribeBanner;
import com.lanlalin.blockymods.entity.TribeClanRequest;
import com.lanlalin.blockymods.entity.TribeDetail;
import com.lanlalin.blockymods.entity.TribeDonationHistory;
import com.lanlalin.blockymods.entity.TribeDonationInfo;
import com.lanlalin.blockymods.entity.TribeDonationResponse;
import com.lanlalin.blockymods.entity.TribeMessage;
import com.lanlalin.blockymods.entity.TribeNoticeGet;
import com.lanlalin.blockymods.entity.TribeNoticePost;
import com.lanlalin.blockymods.entity.TribeRank;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.blockymods.entity.TribeTask;
import com.lanlalin.blockymods.entity.VisitorCenter;
import com.lanlalin.blockymods.web.subscriber.ListSubscriber;
import com.lanlalin.blockymods.web.subscriber.PageSubscriber;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.HttpListSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.TribeMember;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no instance state: the only shared member is api, and login state and credentials are read
 * again from AccountCenter or VisitorCenter on every call, so a sign-in or sign-out takes effect
 * on the next request.
 */
public class TribeRequests {

    /**
     * Created once, when the class is first initialised, against a fixed base URL; every method
     * below builds its request Observable from this one proxy, so changing the host or service
     * interface affects all of them at once.
     */
    private static final TribeService api = RetrofitFactory.create("https://api.tribes.example", TribeService.class);

    /**
     * Sends no user id, token or language, and builds no ReplyCommand; the listener is wrapped in
     * HttpListSubscriber instead of the ResponseSubscriber used by most other calls.
     */
    public static void getTribeBanners(Context context, OnResponseListener<List<TribeBanner>> listener) {
        // The cast throws ClassCastException when context is not an ActivityLifecycleProvider.
        // bindUntilEvent(DESTROY) ends the stream once that activity is destroyed, so the listener
        // is not called after that. subscribeOn(io) keeps the network work off the main thread,
        // and observeOn(mainThread) hands results to the listener on the UI thread, where it may
        // touch views.
        api.getTribeIntroduction()
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber<>(listener));
    }


    /**
     * Always uses the account id and token, even when login is false, unlike getTribeDetail, which
     * switches to visitor credentials. The type argument is passed to the retry action; the
     * request itself carries user id, language and token.
     */
    public static void getRecommendations(Context context, int type, OnResponseListener<List<TribeRecommendation>> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String public_token = AccountCenter.newInstance().token.get();
        // The command is built from the listener plus an action created with this call's own
        // context, type and listener, and it must exist before subscribe because
        // ResponseSubscriber takes it at construction.
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryRecommendationsAction.create(context, type, listener));
        api.getTribeRecommendations(userId, CommonHelper.getLanguage(), public_token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * The user id and token are evaluated inline in the argument list, once, when this method
     * runs; the subscriber delivers the Long payload.
     */
    public static void getTribeCount(Context context, OnResponseListener<Long> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryTribeCurrencyAction.create(context, listener));
        api.getTribeCurrency(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Usable by guests: when login is false, the visitor id and token are sent instead. For
     * example, a signed-out user opening tribe 42 sends the visitor's id, 42, the language and the
     * visitor token.
     */
    public static void getTribeDetail(Context context, long id, OnResponseListener<TribeDetail> listener) {
        long userId;
        String public_token;
        // login is checked only once, so the pair chosen here is the pair sent, even if the
        // account state changes while the request is in flight.
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            public_token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            public_token =  VisitorCenter.newInstance().token.get();
        }
        // The retry action keeps the tribe id, so a repeated request asks for the same tribe.
        // Credentials are chosen again on that repeat because it goes back through this method's
        // branch.
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryTribeDetailAction.create(context, id, listener));
        api.getTribeDetail(userId, id, CommonHelper.getLanguage(), public_token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends tribeRequest through createTribe and expects a TribeClanRequest back. It uses the same
     * login and visitor branch as getTribeDetail, so a guest request carries visitor credentials.
     */
    public static void getClanRequests(Context context, TribeClanRequest tribeRequest, OnResponseListener<TribeClanRequest> listener) {
        long userId;
        String public_token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            public_token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            public_token =  VisitorCenter.newInstance().token.get();
        }
        // Note the argument order for createTribe: user id, language, body, token, which differs
        // from updateTribe below, where the body comes before the language. Each must match its
        // service method's parameter order.
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryClanRequestAction.create(context, tribeRequest, listener));
        api.createTribe(userId, CommonHelper.getLanguage(), tribeRequest, public_token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends the same TribeClanRequest body through updateTribe, always with account credentials
     * and without the visitor branch.
     */
    public static void getOwnClanRequests(Context context, TribeClanRequest tribeRequest, OnResponseListener<TribeClanRequest> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, TribeClanAction.create(context, tribeRequest, listener));
        api.updateTribe(AccountCenter.newInstance().userId.get(), tribeRequest, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }


    /**
     * Does nothing when login is false: no request is made and the listener is never called, so a
     * caller waiting for a callback gets none. page goes only into the retry action; the request
     * carries user id, language and token.
     */
    public static void getTribeMembers(Context context, int page, OnResponseListener<List<TribeMember>> listener) {
        if (AccountCenter.newInstance().login.get()) {
            final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, LoadByIdAction.create(context, page, listener));
            api.getTribeMembers(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                    .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<>(listener, cmd));
        }
    }

    /**
     * Issues leaveTribe with otherId. The raw OnResponseListener leaves the response type
     * unchecked at compile time, so the listener must accept whatever type ResponseSubscriber
     * delivers.
     */
    public static void getTribeMemberDetail(Context context, long otherId, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, FetchByUidAction.create(context, otherId, listener));
        api.leaveTribe(AccountCenter.newInstance().userId.get(), otherId, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Issues deleteTribe with toUid as the second argument, always with account credentials.
     */
    public static void getMemberInfo(Context context, long toUid, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, FetchUidStatusAction.create(context, toUid, listener));
        api.deleteTribe(AccountCenter.newInstance().userId.get(), toUid, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Guarded by login like getTribeMembers: a signed-out call returns silently, with no request
     * and no callback. A signed-in call fetches the tribe base record typed as TribeDetail.
     */
    public static void getMyTribe(Context context, OnResponseListener<TribeDetail> listener) {
        if (AccountCenter.newInstance().login.get()) {
            final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, FetchOwnerStatusAction.create(context, listener));
            api.getTribeBase(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                    .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<>(listener, cmd));
        }
    }

    /**
     * Sends updateMemberType with the target user and the new role value, and both are kept in the
     * retry action so a repeat applies the same role to the same user.
     */
    public static void getTribePage(Context context, long toUserId, int toRole, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, FetchUserDetailAction.create(context, toUserId, toRole, listener));
        api.updateMemberType(AccountCenter.newInstance().userId.get(), toUserId, toRole, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends removeMember for otherId; the raw listener gets whatever the subscriber produces.
     */
    public static void getTribeSetting(Context context, long otherId, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryRemoveMemberAction.create(context, otherId, listener));
        api.removeMember(AccountCenter.newInstance().userId.get(), otherId, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Passes the others array and message straight to inviteFriends. The same array reference goes
     * to the retry action, so changing its contents before a retry changes what the retry sends.
     */
    public static void postTribeUpdate(Context context, String[] others, String message, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryInviteFriendsAction.create(context, others, message, listener));
        api.inviteFriends(AccountCenter.newInstance().userId.get(), others, message, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Uses ListSubscriber rather than ResponseSubscriber, so the result is delivered to a listener
     * typed for a list of TribeMessage.
     */
    public static void getTribeMessages(Context context, OnResponseListener<List<TribeMessage>> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryTribeMessagesAction.create(context, listener));
        api.getTribeMessages(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, cmd));
    }

    /**
     * Sends acceptMemberJoin for toId with account credentials; the reply type is left open by the
     * raw listener.
     */
    public static void getTribeStatus(Context context, long toId, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryAcceptMemberAction.create(context, toId, listener));
        api.acceptMemberJoin(AccountCenter.newInstance().userId.get(), toId, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends rejectMemberJoin for otherId, mirroring getTribeStatus with the reject endpoint.
     */
    public static void getTribeApplications(Context context, long otherId, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryRejectMemberAction.create(context, otherId, listener));
        api.rejectMemberJoin(AccountCenter.newInstance().userId.get(), otherId, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends acceptInvitation for invitationId.
     */
    public static void getTribeBlacklist(Context context, long invitationId, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryAcceptInvitationAction.create(context, invitationId, listener));
        api.acceptInvitation(AccountCenter.newInstance().userId.get(), invitationId, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends rejectInvitation for invitationId, mirroring getTribeBlacklist.
     */
    public static void getTribeInvites(Context context, long invitationId, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryRejectInvitationAction.create(context, invitationId, listener));
        api.rejectInvitation(AccountCenter.newInstance().userId.get(), invitationId, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends the RequestJoinTribe object as the request argument, with the user id before it and
     * language and token after.
     */
    public static void joinTribe(Context context, RequestJoinTribe params, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryJoinTribeAction.create(context, params, listener));
        api.joinTribe(AccountCenter.newInstance().userId.get(), params, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Fetches the current notice as a TribeNoticeGet; the notice that is sent uses the separate
     * TribeNoticePost type below.
     */
    public static void getTribeNotice(Context context, OnResponseListener<TribeNoticeGet> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryTribeNoticeAction.create(context, listener));
        api.getTribeNotice(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }


    /**
     * Posts tribeNotice with account credentials; the retry action holds the same object, so edits
     * made to it before a retry are sent on that retry.
     */
    public static void postTribeNotice(Context context, TribeNoticePost tribeNotice,
                                       OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryPostNoticeAction.create(context, tribeNotice, listener));
        api.postTribeNotice(AccountCenter.newInstance().userId.get(), tribeNotice, CommonHelper.getLanguage(),
                AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Uses PageSubscriber, so the listener receives PageData of shop entries. pageIndex and
     * pageSize are sent as given, e.g. 2 and 20 request the page at index 2 with 20 entries.
     */
    public static void getTribeShopPage(Context context, long tribeId, int pageIndex, int pageSize,
                                        OnResponseListener<PageData<TribeShopPageList>> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryShopPageAction.create(context, tribeId, pageIndex, pageSize, listener));
        // Argument order here is user id, language, tribe id, page index, page size, token; the
        // language comes before the ids, unlike most calls in this class.
        api.getTribeShopItems(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), tribeId, pageIndex, pageSize, AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageSubscriber<>(listener, cmd));
    }

    /**
     * Sends the string array to purchaseDecorations, with the language before the list.
     */
    public static void searchTribesByIds(Context context, String[] list, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryPurchaseAction.create(context, list, listener));
        api.purchaseDecorations(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), list, AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Paged search with the login and visitor fallback, so signed-out users can search. The search
     * text, page index and page size are also held by the retry action, so a repeat asks for the
     * same page.
     */
    public static void searchTribeRecommendations(Context context, String search, int pageIndex, int pageSize,
                                                  OnResponseListener<PageData<TribeRecommendation>> listener) {
        long userId;
        String public_token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            public_token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            public_token =  VisitorCenter.newInstance().token.get();
        }

        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetrySearchTribesAction.create(context, search, pageIndex, pageSize, listener));
        api.searchTribes(userId, search, pageIndex, pageSize, CommonHelper.getLanguage(), public_token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageSubscriber<>(listener, cmd));
    }

    /**
     * Fetches TribeDonationInfo with account credentials.
     */
    public static void getDonationInfo(Context context, OnResponseListener<TribeDonationInfo> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryDonationInfoAction.create(context, listener));
        api.getDonationInfo(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends donateToTribe with type and amount in that order. The retry action keeps both, so a
     * repeated call sends the same type and amount again.
     */
    public static void getDonationResponse(Context context, int type, int amount, OnResponseListener<TribeDonationResponse> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryDonateAction.create(context, type, amount, listener));
        api.donateToTribe(AccountCenter.newInstance().userId.get(), type, amount, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Paged like the shop and search calls, through PageSubscriber; here pageIndex and pageSize
     * come directly after the user id.
     */
    public static void getDonationHistory(Context context, int pageIndex, int pageSize, OnResponseListener<PageData<TribeDonationHistory>> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryDonationHistoryAction.create(context, pageIndex, pageSize, listener));
        api.getDonationHistory(AccountCenter.newInstance().userId.get(), pageIndex, pageSize, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageSubscriber<>(listener, cmd));
    }

    /**
     * The only call in this class with automatic retries, added on top of the ReplyCommand given
     * to the subscriber.
     */
    public static void getTribeCode(Context context, OnResponseListener<String> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryTribeCodeAction.create(context, listener));
        // retry(2) resubscribes after an error up to twice before the error reaches
        // ResponseSubscriber. For example, two failures followed by a success deliver the success,
        // while three failures in a row deliver the third error. Because retry sits after compose
        // and observeOn, each attempt goes back through the lifecycle binding and the IO
        // scheduler, using the user id and token captured when this method ran.
        api.getTribeId(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends the name to getTribeRank and expects a single TribeRank.
     */
    public static void getTribeByName(Context context, String name, OnResponseListener<TribeRank> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryTribeRankAction.create(context, name, listener));
        api.getTribeRank(AccountCenter.newInstance().userId.get(), name, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Rank list with the login and visitor fallback. It uses ResponseSubscriber, not
     * PageSubscriber, because the reply is a RankInfo wrapping TribeRank entries rather than
     * PageData.
     */
    public static void getTribeRank(Context context, String type, int pageIndex, int pageSize, OnResponseListener<RankInfo<TribeRank>> listener) {
        long userId;
        String public_token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            public_token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            public_token =  VisitorCenter.newInstance().token.get();
        }

        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RetryRankListAction.create(context, type, pageIndex, pageSize, listener));
        api.getRankList(userId, type, pageIndex, pageSize, CommonHelper.getLanguage(), public_token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends getPersonalTasks with the int type, always as the account user.
     */
    public static void getTribeTask(Context context, int type, OnResponseListener<TribeTask> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, FetchByIdAction.create(context, type, listener));
        api.getPersonalTasks(AccountCenter.newInstance().userId.get(), type, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends getTribeTasks with the int id; the reply is typed TribeTask, like getTribeTask.
     */
    public static void getTribeTaskReward(Context context, int id, OnResponseListener<TribeTask> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, FetchByCodeAction.create(context, id, listener));
        api.getTribeTasks(AccountCenter.newInstance().userId.get(), id, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends updateTask with the long id and int type; the raw listener leaves the reply type open.
     */
    public static void getTribeTaskProgress(Context context, long id, int type, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, FetchByUidAndCodeAction.create(context, id, type, listener));
        api.updateTask(AccountCenter.newInstance().userId.get(), id, type, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }

    /**
     * Sends acceptTask with the same id and type arguments as getTribeTaskProgress, differing only
     * in endpoint.
     */
    public static void getTribeTaskStatus(Context context, long id, int type, OnResponseListener listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, RefreshByUidAction.create(context, id, type, listener));
        api.acceptTask(AccountCenter.newInstance().userId.get(), id, type, CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));
    }


    /**
     * Sends verifyFree with the tribe id first, then language, user id and token. This order
     * differs from the user-id-first order used elsewhere, and it must match the service method's
     * parameters, since swapping the int and long arguments would compile only if the types
     * allowed it.
     */
    public static void getClanInfo(Context context, int tribeId, OnResponseListener<ClanResponse> listener) {
        final ReplyCommand cmd = HttpUtils.getRetryCommand(listener, FetchByKeyAction.create(context, tribeId, listener));
        api.verifyFree(tribeId,
                CommonHelper.getLanguage(),
                AccountCenter.newInstance().userId.get(),
                AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, cmd));

    }

    /**
     * Package-private relays take a raw OnResponseListener, so same-package callers can pass a
     * listener without matching the generic type; the unchecked conversion moves any type mismatch
     * to run time, inside the subscriber.
     */
    static void relayRecommendations(Context context, int type, OnResponseListener listener) {
        getRecommendations(context, type, listener);
    }

    /**
     * Keeps the login and visitor branch of getTribeDetail, because it calls that method rather
     * than the service directly.
     */
    static void relayTribeDetail(Context context, long toId, OnResponseListener listener) {
        getTribeDetail(context, toId, listener);
    }

    static void relayClanRequests(Context context, TribeClanRequest tribeRequest, OnResponseListener listener) {
        getClanRequests(context, tribeRequest, listener);
    }

    /**
     * Forwards to the update path, not the create path that relayClanRequests uses.
     */
    static void relayOwnClanRequests(Context context, TribeClanRequest tribeRequest, OnResponseListener listener) {
        getOwnClanRequests(context, tribeRequest, listener);
    }

    /**
     * Inherits the login guard, so a signed-out call through this relay also returns with no
     * request and no callback.
     */
    static void relayTribeMembers(Context context, int page, OnResponseListener listener) {
        getTribeMembers(context, page, listener);
    }

    static void relayTribeMemberDetail(Context context, long otherId, OnResponseListener listener) {
        getTribeMemberDetail(context, otherId, listener);
    }

    static void relayMemberInfo(Context context, long toUid, OnResponseListener listener) {
        getMemberInfo(context, toUid, listener);
    }

    /**
     * Inherits getMyTribe's login guard as well.
     */
    static void relayMyTribe(Context context, OnResponseListener listener) {
        getMyTribe(context, listener);
    }

    static void relayTribePage(Context context, long toUserId, int toRole, OnResponseListener listener) {
        getTribePage(context, toUserId, toRole, listener);
    }

    static void relayTribeSetting(Context context, long otherId, OnResponseListener listener) {
        getTribeSetting(context, otherId, listener);
    }

    /**
     * Passes the same array reference on, so the caller's array is what is sent.
     */
    static void relayTribeUpdate(Context context, String[] others, String message, OnResponseListener listener) {
        postTribeUpdate(context, others, message, listener);
    }

    static void relayTribeMessages(Context context, OnResponseListener listener) {
        getTribeMessages(context, listener);
    }

    static void relayTribeStatus(Context context, long toId, OnResponseListener listener) {
        getTribeStatus(context, toId, listener);
    }

    static void relayTribeApplications(Context context, long otherId, OnResponseListener listener) {
        getTribeApplications(context, otherId, listener);
    }

    /**
     * Forwards to getTribeBlacklist, which sends acceptInvitation.
     */
    static void relayTribeBlacklist(Context context, long invitationId, OnResponseListener listener) {
        getTribeBlacklist(context, invitationId, listener);
    }

    /**
     * Forwards to getTribeInvites, which sends rejectInvitation.
     */
    static void relayTribeInvites(Context context, long invitationId, OnResponseListener listener) {
        getTribeInvites(context, invitationId, listener);
    }

    static void relayJoinTribe(Context context, RequestJoinTribe params, OnResponseListener listener) {
        joinTribe(context, params, listener);
    }

    static void relayTribeNotice(Context context, OnResponseListener listener) {
        getTribeNotice(context, listener);
    }

    static void relayPostTribeNotice(Context context, TribeNoticePost info, OnResponseListener listener) {
        postTribeNotice(context, info, listener);
    }

    static void relayTribeShopPage(Context context, long tribeId, int pageIndex, int pageSize, OnResponseListener listener) {
        getTribeShopPage(context, tribeId, pageIndex, pageSize, listener);
    }

    /**
     * Forwards to searchTribesByIds, which sends purchaseDecorations, not to the text search; that
     * one goes through relaySearchRecommendations.
     */
    static void relaySearchTribes(Context context, String[] list, OnResponseListener listener) {
        searchTribesByIds(context, list, listener);
    }

    /**
     * Reaches the paged text search, including its visitor fallback for signed-out users.
     */
    static void relaySearchRecommendations(Context context, String search, int pageIndex, int pageSize, OnResponseListener listener) {
        searchTribeRecommendations(context, search, pageIndex, pageSize, listener);
    }

    static void relayDonationInfo(Context context, OnResponseListener listener) {
        getDonationInfo(context, listener);
    }

    /**
     * Forwards type and amount unchanged, so each call through here sends a new donation request.
     */
    static void relayDonationResponse(Context context, int type, int amount, OnResponseListener listener) {
        getDonationResponse(context, type, amount, listener);
    }

    static void relayDonationHistory(Context context, int pageIndex, int pageSize, OnResponseListener listener) {
        getDonationHistory(context, pageIndex, pageSize, listener);

    }

    /**
     * Through getTribeCode, this relay also gets the retry(2) behaviour, so one call can make up
     * to three attempts.
     */
    static void relayTribeCode(Context context, OnResponseListener listener) {
        getTribeCode(context, listener);
    }

    /**
     * Reaches the rank list with the visitor fallback; pageIndex and pageSize pass through
     * unchanged.
     */
    static void relayTribeRank(Context context, String type, int pageIndex, int pageSize, OnResponseListener listener) {
        getTribeRank(context, type, pageIndex, pageSize, listener);
    }

    static void relayTribeByName(Context context, String name, OnResponseListener listener) {
        getTribeByName(context, name, listener);
    }

    /**
     * Forwards to getTribeCount, which reads the currency endpoint with account credentials.
     */
    static void relayTribeCount(Context context, OnResponseListener listener) {
        getTribeCount(context, listener);
    }

    /**
     * The int passed here as id becomes the type argument of getTribeTask.
     */
    static void relayTribeTask(Context context, int id, OnResponseListener listener) {
        getTribeTask(context, id, listener);
    }

    static void relayTribeTaskReward(Context context, int id, OnResponseListener listener) {
        getTribeTaskReward(context, id, listener);
    }

    /**
     * Forwards to the updateTask call, keeping the id and type order.
     */
    static void relayTribeTaskProgress(Context context, long id, int type, OnResponseListener listener) {
        getTribeTaskProgress(context, id, type, listener);
    }

    /**
     * Forwards to the acceptTask call, with the same argument order as relayTribeTaskProgress.
     */
    static void relayTribeTaskStatus(Context context, long id, int type, OnResponseListener listener) {
        getTribeTaskStatus(context, id, type, listener);
    }

    /**
     * Forwards to getClanInfo, so the tribe id reaches verifyFree as its first argument.
     */
    static void relayClanInfo(Context context, int tribeId, OnResponseListener listener) { getClanInfo(context, tribeId, listener); }
}
