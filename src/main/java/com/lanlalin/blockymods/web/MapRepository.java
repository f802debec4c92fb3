/*
 * Reports the signed-in user's coordinates through GeoInfoApi and loads that user's map list, with
 * results delivered on the Android main thread. Both public methods read userId and token from
 * AccountCenter and stop when userId is 0. Each builds a ReplyCommand whose retry action calls
 * back into a package-private retry method, and that method simply re-enters the public one.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.google.maps.android.entity.UserMapInfo;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.web.subscriber.ListSubscriber;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapRepository {

    /**
     * A single Retrofit proxy, created when the class loads and shared by both requests.
     */
    private static final GeoInfoApi api = RetrofitFactory.create("https://mods.example", GeoInfoApi.class);

    public static void reportLocation(Context context, Double latitude, Double longitude, OnResponseListener listener) {

        long userId = AccountCenter.newInstance().userId.get();
        String encryptedUserId = AccountCenter.newInstance().token.get();

        // When userId is 0 the method returns without sending a request and without calling the
        // listener.
        if (userId == 0) {
            return;
        }

        // The retry action captures these same arguments. A retry therefore re-reads the account
        // values and sends the same coordinates again.
        ReplyCommand command = HttpUtils.getRetryCommand(listener, LocationRetryAction.create(context, latitude, longitude, listener));

        // The request ends when the Activity is destroyed. retry(2) resubscribes up to twice after
        // an error, making three attempts in all, before the error reaches ResponseSubscriber.
        api.reportUserGeoInfo(userId, encryptedUserId, latitude, longitude)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(listener, command));

    }

    static void retryReportLocation(Context context, Double latitude, Double longitude, OnResponseListener listener) {
        reportLocation(context, latitude, longitude, listener);
    }

    public static void loadUserMaps(Context context, OnResponseListener<List<UserMapInfo>> listener) {

        long userId = AccountCenter.newInstance().userId.get();
        String encryptedUserId = AccountCenter.newInstance().token.get();

        if (userId == 0) {
            return;
        }

        ReplyCommand command = HttpUtils.getRetryCommand(listener, UserMapsRetryAction.create(context, listener));

        // Without a lifecycle provider the request is not bound to any Activity, so ListSubscriber
        // gets the result even after the screen has gone.
        if (context instanceof ActivityLifecycleProvider) {

            api.getUserMapInfos(userId, encryptedUserId, CommonHelper.getLanguage())
                    .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ListSubscriber(listener, command));

        } else {

            api.getUserMapInfos(userId, encryptedUserId, CommonHelper.getLanguage())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ListSubscriber(listener, command));

        }

    }

    static void retryLoadUserMaps(Context context, OnResponseListener listener) {
        loadUserMaps(context, listener);
    }

}
