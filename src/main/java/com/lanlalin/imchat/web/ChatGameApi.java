package com.lanlalin.imchat.web;

import android.content.Context;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The party's game auth: before a party is created or joined the server answers where its party
 * service and querier run (PartyAuthInfo). The answer is dropped once an activity context is
 * destroyed.
 */
public class ChatGameApi {

    interface Service {
        /**
         * psid names the party to join, null to create one; isNewEngine is 1 for the V2 engine.
         */
        @GET("/game/api/v1/party/auth")
        Observable<HttpResponse<PartyAuthInfo>> getPartyAuth(@Query("psid") String psid,
                                                             @Query("isNewEngine") int isNewEngine,
                                                             @Header("userId") long userId);
    }

    private static final Service api = RetrofitFactory.create("https://mods.example", Service.class);

    public static void getPartyAuth(Context context, long userId, String psid, boolean isNewEngine,
                                    OnResponseListener<PartyAuthInfo> listener) {
        Observable<HttpResponse<PartyAuthInfo>> request = api.getPartyAuth(psid, isNewEngine ? 1 : 0, userId);
        if (context instanceof ActivityLifecycleProvider) {
            request = request.compose(((ActivityLifecycleProvider) context).<HttpResponse<PartyAuthInfo>>bindUntilEvent(ActivityEvent.DESTROY));
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<>(listener));
    }
}
