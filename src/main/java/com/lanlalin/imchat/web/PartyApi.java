/*
 * Asks a party querier whether a team's party exists. isPartyExist builds a client on the
 * querier's base URL and sends the team id with the user's id and token. It hands the answer to
 * the listener on the main thread.
 */
package com.lanlalin.imchat.web;

import android.content.Context;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks a party querier (its address comes with the party auth) whether a team's party is still
 * open; the answer is the party's chat room id.
 */
public class PartyApi {

    interface Service {
        @GET("/v1/party/{teamId}")
        Observable<HttpResponse<String>> getParty(@Path("teamId") String teamId,
                                                  @Header("userId") long userId,
                                                  @Header("Access-Token") String token);
    }

    public static void isPartyExist(Context context, String querierService, long userId, String token, String teamId,
                                    OnResponseListener<String> listener) {
        // A new client is made on each call because the querier address comes in as an argument
        // rather than being fixed.
        Observable<HttpResponse<String>> request = RetrofitFactory.create(querierService, Service.class)
                .getParty(teamId, userId, token);
        // Bound to an activity, the request is unsubscribed when that activity is destroyed, so
        // the listener is not called afterwards. Other contexts get no such binding.
        if (context instanceof ActivityLifecycleProvider) {
            request = request.compose(((ActivityLifecycleProvider) context).<HttpResponse<String>>bindUntilEvent(ActivityEvent.DESTROY));
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }
}
