/*
 * Sends the app's friend-related HTTP requests through one shared Retrofit service and reports
 * results to an OnResponseListener. Each public method first builds a retry command from the
 * listener and an Action0 that captures the same arguments. That action calls a package-private
 * retry method, which calls the public method again, so every retry is a brand-new request with a
 * new retry command. Every request reads the user id and token from AccountCenter when it is sent,
 * runs on the IO scheduler and delivers results on the main thread. Most requests are also tied to
 * the calling activity's DESTROY event.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendRequestAdd;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.blockymods.entity.FriendStatus;
import com.lanlalin.blockymods.entity.RecommendFriendEntity;
import com.lanlalin.blockymods.web.subscriber.ListSubscriber;
import com.lanlalin.blockymods.web.subscriber.PageSubscriber;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.Friend;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendWebApi {

    /**
     * Created once when the class is initialized and shared by every method, so all requests go to
     * the same base URL through the FriendApi interface.
     */
    private final static FriendApi friendService = RetrofitFactory.create("http://mods.example", FriendApi.class);

    /**
     * Paged request: results go to a PageSubscriber, which is given the listener and the retry
     * command. Here page and pageSize come before the user id and token, while getFriendRequests
     * puts the user id first, so each call must keep the argument order of its own service method.
     */
    public static void getFriendList(Context context, int page, int pageSize, OnResponseListener<PageData<Friend>> listener) {
        // The retry command is built before the request is sent. Its action captures context,
        // page, pageSize and listener, and running it leads back to this method through
        // retryFriendList.
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, FriendListRetryAction.create(context, page, pageSize, listener));
        // AccountCenter.newInstance() is read separately for the user id and the token, at send
        // time. So a retry sends whatever credentials are current then, not those of the first
        // attempt. The cast throws ClassCastException unless context implements
        // ActivityLifecycleProvider. bindUntilEvent(DESTROY) ends the subscription once that
        // activity is destroyed, so later results are not delivered.
        friendService.getFriends(page, pageSize, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
            .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PageSubscriber(listener, retryCommand));
    }

    /**
     * Package-private so that only the retry actions in this package reach it; it passes its
     * arguments through unchanged.
     */
    static void retryFriendList(Context context, int page, int pageSize, OnResponseListener listener) {
        getFriendList(context, page, pageSize, listener);
    }

    /**
     * Unlike getFriendList, this call also sends CommonHelper.getLanguage(), read on every
     * attempt, and passes the user id before the paging values.
     */
    public static void getFriendRequests(Context context, int page, int pageSize, OnResponseListener<PageData<FriendRequests>> listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, FriendRequestsRetryAction.create(context, page, pageSize, listener));
        friendService.getFriendRequests(AccountCenter.newInstance().userId.get(), page, pageSize, AccountCenter.newInstance().token.get(), CommonHelper.getLanguage())
            .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PageSubscriber(listener, retryCommand));
    }

    static void retryFriendRequests(Context context, int page, int pageSize, OnResponseListener listener) {
        getFriendRequests(context, page, pageSize, listener);
    }

    /**
     * nickName and fuzzyQuery are passed to the service without checks, so null or empty strings
     * reach the request as given. The same values are captured for a retry.
     */
    public static void searchFriends(Context context, int page, int pageSize, String nickName, String fuzzyQuery, OnResponseListener<PageData<Friend>> listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, SearchFriendsRetryAction.create(context, page, pageSize, nickName, fuzzyQuery, listener));
        friendService.searchFriends(AccountCenter.newInstance().userId.get(), nickName, page, pageSize, fuzzyQuery, AccountCenter.newInstance().token.get())
            .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PageSubscriber(listener, retryCommand));
    }

    static void retrySearchFriends(Context context, int page, int pageSize, String nickName, String fuzzyQuery, OnResponseListener listener) {
        searchFriends(context, page, pageSize, nickName, fuzzyQuery, listener);
    }

    /**
     * Single-object result, so a ResponseSubscriber is used instead of a PageSubscriber; the id is
     * sent before the user id and token.
     */
    public static void getFriend(Context context, long id, OnResponseListener<Friend> listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, GetFriendRetryAction.create(context, id, listener));
        friendService.getFriendById(id, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider)context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(listener, retryCommand));
    }

    static void retryGetFriend(Context context, long id, OnResponseListener listener) {
        getFriend(context, id, listener);
    }

    /**
     * The only method besides getFriendStatus that accepts any Context: it checks the type before
     * casting, so a non-activity context does not throw.
     */
    public static void addFriend(Context context, FriendRequestAdd add, OnResponseListener listener) {
        // The retry action keeps the add object by reference, so a retry sends its state at that
        // moment.
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, AddFriendRetryAction.create(context, add, listener));
        // With an activity that provides lifecycle events, the request is cut off on DESTROY, as
        // in the other methods.
        if (context instanceof ActivityLifecycleProvider) {
            friendService.addFriend(AccountCenter.newInstance().userId.get(), add, AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(listener, retryCommand));
        } else {
            // Without a lifecycle provider nothing stops the subscription, so the listener is
            // called whenever the response arrives.
            friendService.addFriend(AccountCenter.newInstance().userId.get(), add, AccountCenter.newInstance().token.get())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber(listener, retryCommand));
        }

    }

    static void retryAddFriend(Context context, FriendRequestAdd add, OnResponseListener listener) {
        addFriend(context, add, listener);
    }

    /**
     * The id is sent to the deleteFriend service method after the user id; a retry repeats the
     * deletion with the same id.
     */
    public static void removeFriend(Context context, long id, OnResponseListener listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, RemoveFriendRetryAction.create(context, id, listener));
        friendService.deleteFriend(AccountCenter.newInstance().userId.get(), id, AccountCenter.newInstance().token.get())
            .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber(listener, retryCommand));
    }

    static void retryRemoveFriend(Context context, long id, OnResponseListener listener) {
        removeFriend(context, id, listener);
    }

    /**
     * alias is passed through unchecked, and the retry action captures the same string, so a retry
     * sends the same value.
     */
    public static void updateFriendRemark(Context context, long id, String alias, OnResponseListener listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, UpdateFriendRemarkRetryAction.create(context, id, alias, listener));
        friendService.setFriendAlias(AccountCenter.newInstance().userId.get(), id, alias, AccountCenter.newInstance().token.get())
            .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber(listener, retryCommand));
    }

    /**
     * Calls through the class name, which has the same effect as the unqualified calls in the
     * other retry methods.
     */
    static void retryUpdateFriendRemark(Context context, long id, String alias, OnResponseListener listener) {
        FriendWebApi.updateFriendRemark(context, id, alias, listener);
    }

    /**
     * Same pipeline as removeFriend, but calls removeFriendAlias with the user id, the given id
     * and the token.
     */
    public static void removeFriendAlias(Context context, long id, OnResponseListener listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, RemoveFriendAliasRetryAction.create(context, id, listener));
        friendService.removeFriendAlias(AccountCenter.newInstance().userId.get(), id, AccountCenter.newInstance().token.get())
            .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber(listener, retryCommand));
    }

    static void retryRemoveFriendAlias(Context context, long id, OnResponseListener listener) {
        FriendWebApi.removeFriendAlias(context, id, listener);
    }

    /**
     * Accept and reject share one shape and differ only in the service method they call, so a
     * change to one usually belongs in the other.
     */
    public static void acceptFriendRequest(Context context, long id, OnResponseListener listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, AcceptFriendRequestRetryAction.create(context, id, listener));
        friendService.acceptFriendRequest(AccountCenter.newInstance().userId.get(), id, AccountCenter.newInstance().token.get())
            .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber(listener, retryCommand));
    }

    static void retryAcceptFriendRequest(Context context, long id, OnResponseListener listener) {
        FriendWebApi.acceptFriendRequest(context, id, listener);
    }

    /**
     * Sends rejectFriendRequest for the given id; a retry sends the same id again.
     */
    public static void rejectFriendRequest(Context context, long id, OnResponseListener listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, RejectFriendRequestRetryAction.create(context, id, listener));
        friendService.rejectFriendRequest(AccountCenter.newInstance().userId.get(), id, AccountCenter.newInstance().token.get())
            .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber(listener, retryCommand));
    }

    static void retryRejectFriendRequest(Context context, long id, OnResponseListener listener) {
        FriendWebApi.rejectFriendRequest(context, id, listener);
    }

    /**
     * The only method with no lifecycle binding at all: context is never cast here, so any Context
     * works. The request keeps running, and the listener is still called, after an activity is
     * gone.
     */
    public static void getFriendInfo(Context context, long id, OnResponseListener<Friend> listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, FriendInfoRetryAction.create(context, id, listener));
        // The language is sent after the token here, while getFriendRequests and getFriendStatus
        // send it as a separate argument in their own positions, so match each call to its own
        // service method.
        friendService.getFriendDetail(AccountCenter.newInstance().userId.get(), id, AccountCenter.newInstance().token.get(), CommonHelper.getLanguage())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResponseSubscriber(listener, retryCommand));
    }

    /**
     * Reached through FriendInfoRetryAction, which captures the id as a primitive long.
     */
    static void retryGetFriendInfo(Context context, long id, OnResponseListener listener) {
        getFriendInfo(context, id, listener);
    }

    /**
     * There are no arguments besides context and listener, so every retry sends the same request
     * with the current credentials and language.
     */
    public static void getFriendStatus(Context context, OnResponseListener<FriendStatus> listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, FriendStatusRetryAction.create(context, listener));
        // The same instanceof guard as addFriend, so callers that are not activities still get a
        // response.
        if (context instanceof ActivityLifecycleProvider) {
            friendService.getFriendStatus(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get(), CommonHelper.getLanguage())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(listener, retryCommand));
        } else {
            // Unbound branch: the response is always delivered, because nothing ends the
            // subscription early.
            friendService.getFriendStatus(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get(), CommonHelper.getLanguage())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber(listener, retryCommand));
        }

    }

    static void retryGetFriendStatus(Context context, OnResponseListener listener) {
        getFriendStatus(context, listener);
    }

    /**
     * The result is a plain list, not a page, so a ListSubscriber handles it. The language is read
     * here before the token.
     */
    public static void getRecommendFriends(Context context, OnResponseListener<List<RecommendFriendEntity>> listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener, RecommendFriendsRetryAction.create(context, listener));
        friendService.getRecommendedFriends(AccountCenter.newInstance().userId.get(), CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
            .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ListSubscriber(listener, retryCommand));
    }

    /**
     * Completes the loop for RecommendFriendsRetryAction, which captures only the context and
     * listener.
     */
    static void retryGetRecommendFriends(Context context, OnResponseListener listener) {
        getRecommendFriends(context, listener);
    }
}
