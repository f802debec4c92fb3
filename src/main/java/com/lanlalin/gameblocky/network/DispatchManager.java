/*
 * Gets a game server dispatch in two requests. An auth call against the stored base URL returns a
 * MiniGameToken, and that token's dispatch URL, token and region are used to POST the dispatch
 * parameters. The returned Dispatch gets the token's signature and timestamp before the listener
 * receives it. Credentials come from the logged-in account, or else from the visitor account. Each
 * call creates its own tokens array and params map; one step of the Rx chain writes them and later
 * steps read them.
 */
package com.lanlalin.gameblocky.network;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.gameblocky.entity.GameAccountCenter;
import com.lanlalin.gameblocky.entity.GameVisitorCenter;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.MiniGameToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

public class DispatchManager {
    private static final DispatchService dispatchService = RetrofitFactory
            .create(SharedUtils.getString(BaseApplication.getContext(), "block.man.base.url"), DispatchService.class);

    public static void requestDispatch(long targetId, String typeId, String scene, String ip, OnResponseListener<Dispatch> listener) {
        // One-slot holder so the chain's lambdas can store the auth token and read it later, since
        // a captured local cannot be reassigned.
        MiniGameToken[] tokens = new MiniGameToken[1];
        long userId;
        String token;
        String username;
        if (GameAccountCenter.newInstance().login.get()) {
            userId = GameAccountCenter.newInstance().userId.get();
            token = GameAccountCenter.newInstance().token.get();
            username = GameAccountCenter.newInstance().nickName.get();
        } else {
            userId = GameVisitorCenter.newInstance().userId.get();
            token = GameVisitorCenter.newInstance().token.get();
            username = GameVisitorCenter.newInstance().nickName.get();
        }
        List<String> ips = new ArrayList<>();
        ips.add(ip);
        Map<String, Object> params = new HashMap<>();
        params.put("clz", 0);
        params.put("name", username);
        params.put("pioneer", true);
        params.put("targetId", targetId);
        params.put("ever", EngineEnv.getInstance().getEngineVersion());
        params.put("excludeIps", ips);
        // mapId is sent only when scene is non-null and non-empty.
        if (scene != null && !scene.isEmpty()) {
            params.put("mapId", scene);
        }
        // Auth runs on a new thread, and a failed response is reported by notifyFailure and then
        // dropped by the filter. After the dispatch POST, the result goes to the listener on the
        // main thread. One second later a code of 2 throws, and retry(2) resubscribes from
        // getAuth, so at most three attempts run. Only a code of 200 reaches the HttpSubscriber.
        dispatchService
                .getAuth(typeId, targetId, (int) EngineEnv.getInstance().getEngineVersion(), CommonHelper.getCountry(), userId, token)
                .subscribeOn(Schedulers.newThread())
                .doOnNext(res -> notifyFailure(listener, res))
                .filter(HttpResponse::isSuccess)
                .doOnNext(res -> fillRegion(tokens, params, res))
                .flatMap(res -> fetchDispatch(params, userId, res))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(res -> handleDispatchResult(tokens, listener, res))
                .filter(res -> true)
                .delay(1L, TimeUnit.SECONDS)
                .doOnNext(DispatchManager::throwOnFailure)
                .retry(2L)
                .filter(res -> res.getCode() == 200)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<Dispatch, HttpResponse<Dispatch>>(listener) {
                    @Override
                    public boolean isCheckNetwork() {
                        return true;
                    }
                });
    }

    /**
     * Runs on the auth thread, so onError is posted to the main thread; successful responses pass
     * through untouched.
     */
    static void notifyFailure(OnResponseListener listener, HttpResponse res) {
        if (res.isFailed())
            Observable.just(res).observeOn(AndroidSchedulers.mainThread()).subscribe(r -> notifyError(listener, r));
    }

    static void notifyError(OnResponseListener listener, HttpResponse res) {
        listener.onError(res.getCode(), res.getMessage());
    }

    /**
     * Keeps the token for handleDispatchResult and sends its region as rid; each retry overwrites
     * both.
     */
    private static void fillRegion(MiniGameToken[] tokens, Map<String, Object> params, HttpResponse res) {
        tokens[0] = (MiniGameToken) res.getData();
        params.put("rid", ((MiniGameToken) res.getData()).getRegion());
    }

    /**
     * Creates a new service for the dispatch URL returned by auth. The request uses the caller's
     * user id with the auth response's token, not the account token.
     */
    private static Observable<HttpResponse<Dispatch>> fetchDispatch(Map<String, Object> params, long userId, HttpResponse res) {
        return RetrofitFactory
                .create(((MiniGameToken) res.getData()).getDispUrl(), DispatchService.class)
                .postDispatch(params, userId, ((MiniGameToken) res.getData()).getToken());
    }

    /**
     * A successful Dispatch gets the signature and timestamp of the saved auth token; a failure or
     * empty data goes to onError with the response's code and message.
     */
    private static void handleDispatchResult(MiniGameToken[] tokens, OnResponseListener listener, HttpResponse res) {
        if (res.isSuccess() && res.getData() != null) {
            Dispatch d = ((Dispatch) res.getData());
            d.signature = tokens[0].getSignature();
            d.timestamp = tokens[0].getTimestamp();
            listener.onSuccess(d);
        } else {
            listener.onError(res.getCode(), res.getMessage());
        }
    }

    // Code 2 makes the chain fail so that retry() runs it again.
    static void throwOnFailure(HttpResponse res) {
        if (res.getCode() == 2) {
            // Exceptions.propagate rethrows the checked exception unchecked, so doOnNext can raise
            // it as a stream error for retry() to catch.
            try {
                throw new Exception("get dispatch failed");
            } catch (Throwable throwable) {
                throw Exceptions.propagate(throwable);
            }
        }
    }
}
