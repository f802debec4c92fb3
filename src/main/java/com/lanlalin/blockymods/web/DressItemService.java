/*
 * Issues dress-item requests through a shared Retrofit DecorationApi. Each public fetch reads a
 * user id and token, then builds an Rx chain: lifecycle binding, the network call on the io
 * scheduler, and results on the Android main thread. It then subscribes a subscriber backed by the
 * listener. fetchDressItems, fetchDressItem, fetchDressItemDetail and fetchDressItemsByIds also
 * give that subscriber a retry command built from a Deferred* action. Those actions call the
 * package-private retry methods, which re-enter the public ones, so a retry repeats the whole
 * request, including the credential lookup.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.entity.VisitorCenter;
import com.lanlalin.blockymods.web.subscriber.ListSubscriber;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.HttpListSubscriber;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static entry points for dress-item requests. Each request casts context to
 * com.trello.rxlifecycle.ActivityLifecycleProvider, so any other context throws ClassCastException. Each request is also
 * bound to ActivityEvent.DESTROY.
 */
public class DressItemService {

    /**
     * Static, so one DecorationApi instance, created when the class loads, serves every request.
     */
    private static final DecorationApi api = RetrofitFactory.create("https://mods.studio.example", DecorationApi.class);

    /**
     * Unlike the other requests, this reads AccountCenter credentials without checking the login
     * flag, so visitor credentials are never used here.
     */
    public static void fetchDressItems(Context context, String id, long kit, int page, final OnResponseListener<List<DressItem>> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        // The deferred action captures every argument, so a replay through retryFetchDressItems
        // calls this method again with the same inputs and reads the credentials afresh.
        final ReplyCommand retryCommand = com.lanlalin.common.utils.HttpUtils.getRetryCommand(listener, DeferredDressPage.create(context, id, kit, page, listener));

        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed;
        // subscribeOn runs the call on the io scheduler, and observeOn delivers results to the
        // listener on the main thread.
        api.getDressItemsByType(id, kit, CommonHelper.getLanguage(), userId, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, retryCommand));
    }

    /**
     * Used by DeferredDressPage; it only forwards to fetchDressItems, so a retry takes the same
     * path as the first attempt.
     */
    static void retryFetchDressItems(Context context, String id, long kit, int page, OnResponseListener listener) {
        fetchDressItems(context, id, kit, page, listener);
    }

    /**
     * Same as fetchDressItemsPage with categoryType 1.
     */
    public static void fetchDressItemsDefault(Context context, final OnResponseListener<List<DressItem>> listener) {
        fetchDressItemsPage(context, 1, listener);
    }

    public static void fetchDressItemsPage(Context context, int categoryType, final OnResponseListener<List<DressItem>> listener) {
        com.lanlalin.common.utils.HttpUtils.getRetryCommand(listener, DeferredDressType.create(context, categoryType, listener));

        // observeDressItems already runs the request on io; observeOn moves delivery to the main
        // thread before HttpListSubscriber passes results to the listener.
        observeDressItems(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber<>(listener));
    }

    static void retryFetchDressItemsPage(Context context, int categoryType, OnResponseListener listener) {
        fetchDressItemsPage(context, categoryType, listener);
    }

    /**
     * Returns the bound chain without subscribing and without observeOn, so the caller picks the
     * delivery thread; fetchDressItemsPage picks the main thread.
     */
    public static Observable<HttpResponse<List<DressItem>>> observeDressItems(Context context) {
        // Only kit is initialized; it stays 0 and is passed as the last argument of
        // getUsingDressItems. Both branches below assign userId and token.
        long userId, kit = 0;
        String token;
        // Chooses credentials by the login flag. Logged in, the AccountCenter pair is sent;
        // otherwise the VisitorCenter pair is sent.
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        return api.getUsingDressItems(CommonHelper.getLanguage(), userId, token, kit)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Sends api.equipDressItem for the given kit with the language and the chosen credentials;
     * ResponseSubscriber delivers a single DressItem.
     */
    public static void fetchDressItem(Context context, long kit, final OnResponseListener<DressItem> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        // The deferred action keeps only the context, kit and listener, so a replay re-runs the
        // login check and the credential read.
        final ReplyCommand retryCommand = com.lanlalin.common.utils.HttpUtils.getRetryCommand(listener, DeferredDressItem.create(context, kit, listener));
        api.equipDressItem(kit, CommonHelper.getLanguage(), userId, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retryCommand));
    }

    static void retryFetchDressItem(Context context, long kit, OnResponseListener listener) {
        fetchDressItem(context, kit, listener);
    }

    /**
     * Sends api.removeDressItem with the id and credentials; unlike the other requests, it passes
     * no language.
     */
    public static void fetchDressItemDetail(Context context, long id, final OnResponseListener<DressItem> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        final ReplyCommand retryCommand = com.lanlalin.common.utils.HttpUtils.getRetryCommand(listener, DeferredDressDetail.create(context, id, listener));
        api.removeDressItem(id, userId, token)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retryCommand));
    }

    static void retryFetchDressItemDetail(Context context, long id, OnResponseListener listener) {
        fetchDressItemDetail(context, id, listener);
    }

    /**
     * Requests the items toUserId is using, authenticated as the current account or visitor;
     * ListSubscriber delivers the list.
     */
    public static void fetchDressItemsByIds(Context context, long toUserId, final OnResponseListener<List<DressItem>> listener) {
        long userId;
        String token;
        if (AccountCenter.newInstance().login.get()) {
            userId = AccountCenter.newInstance().userId.get();
            token = AccountCenter.newInstance().token.get();
        } else {
            userId = VisitorCenter.newInstance().userId.get();
            token = VisitorCenter.newInstance().token.get();
        }
        final ReplyCommand retryCommand = com.lanlalin.common.utils.HttpUtils.getRetryCommand(listener, DeferredDressItems.create(context, toUserId, listener));
        api.getOtherUsingDressItems(CommonHelper.getLanguage(), userId, token, toUserId)
                .compose(((com.trello.rxlifecycle.ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, retryCommand));
    }

    static void retryFetchDressItemsByIds(Context context, long toUserId, OnResponseListener listener) {
        fetchDressItemsByIds(context, toUserId, listener);
    }
}
