/*
 * Sends the game server's HTTP requests and hands each answer to an OnResponseListener on the
 * Android main thread. Most public methods read the signed-in user id and token from AccountCenter
 * at call time and make one GameApi call on a background scheduler. Most also build a ReplyCommand
 * whose action calls a refresh helper, and that helper calls the public method again, so a retry
 * rebuilds the whole request with freshly read values. Most calls are tied to the caller's
 * Activity by casting the Context to ActivityLifecycleProvider and ending the stream on DESTROY.
 * getDispatch and getGameResources first obtain a MiniGameToken, then query a second GameApi built
 * from the token's dispatch URL, and poll every five seconds while that server answers code 2.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;
import android.os.Build;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AdsTurntableInfo;
import com.lanlalin.blockymods.entity.AllGameIdInfo;
import com.lanlalin.blockymods.entity.AppEngineUpgradeResponse;
import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.blockymods.entity.ChatRoomResponse;
import com.lanlalin.blockymods.entity.GameLevelInfo;
import com.lanlalin.blockymods.entity.GameResInfo;
import com.lanlalin.blockymods.entity.GameUpdateContentInfo;
import com.lanlalin.greendao.entity.GameWarmUpResponse;
import com.lanlalin.blockymods.entity.PartyCreateGameConfig;
import com.lanlalin.blockymods.entity.RankInfo;
import com.lanlalin.blockymods.entity.ResCheckEntity;
import com.lanlalin.blockymods.entity.SystemAnnouncementInfo;
import com.lanlalin.blockymods.web.subscriber.ListSubscriber;
import com.lanlalin.blockymods.web.subscriber.LoadingListSubscriber;
import com.lanlalin.blockymods.web.subscriber.LoadingSubscriber;
import com.lanlalin.blockymods.web.subscriber.PageSubscriber;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.AuthorInfo;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.MiniGameToken;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * Has no instance state; the two GameApi fields are created once at class load and shared by every
 * call.
 */
public class GameWebApi {
    /**
     * Client for every request sent to the base URL except getGamesByType; the dispatch and
     * resource lookups also build a separate client against each token's own URL.
     */
    private static final GameApi noCacheApi = RetrofitFactory.create("http://mods.example", GameApi.class);
    /**
     * Built through RetrofitFactory.cacheCreate with the extra 600L argument; only getGamesByType,
     * and its retry, read through this client.
     */
    private static final GameApi cachedApi = RetrofitFactory.cacheCreate("http://mods.example", GameApi.class, 600L);

    /**
     * Requests the recommended games for the current language. The Context must be an
     * ActivityLifecycleProvider, or the cast throws ClassCastException before the request is
     * subscribed. After the Activity reaches DESTROY, the subscription ends and no later answer
     * reaches the subscriber.
     */
    public static void getGames(Context context, OnResponseListener<List<Game>> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGames(context, listener));
        // The literal 608 is written out separately at many call sites in this class rather than
        // shared, so changing it means editing each site.
        noCacheApi.listRecommendedGames(CommonHelper.getLanguage(), 608, accountId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, command));
    }

    /**
     * Retry target for getGames. It takes a raw OnResponseListener, so the typed listener captured
     * in the lambda passes through without a compile-time type check.
     */
    static void refreshGames(Context context, OnResponseListener listener) {
        getGames(context, listener);
    }

    /**
     * Fetches the recently played list for the same user. AccountCenter.newInstance() is called
     * once for the id and once for the token, both at call time.
     */
    public static void getOwnedGames(Context context, OnResponseListener<List<Game>> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshOwnedGames(context, listener));
        noCacheApi.listRecentlyPlayedGames(CommonHelper.getLanguage(), 608, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, command));
    }

    static void refreshOwnedGames(Context context, OnResponseListener listener) {
        getOwnedGames(context, listener);
    }


    /**
     * Retry target for getGame; the gameId captured in the lambda means a retry asks for the same
     * game.
     */
    static void refreshGame(Context context, String gameId, OnResponseListener listener) {
        getGame(context, gameId, listener);
    }

    /**
     * Loads one game by id in the current language. Unlike the list calls, it sends no 608 value,
     * and the listener receives a single Game.
     */
    public static void getGame(Context context, String gameId, OnResponseListener<Game> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGame(context, gameId, listener));
        noCacheApi.getGame(gameId, CommonHelper.getLanguage(), AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Sends an appreciateGame request for gameId and passes the returned Integer to the listener.
     * Because the retry calls refreshGameState, a retry sends this request again rather than only
     * re-reading a result.
     */
    public static void getGameState(Context context, String gameId, OnResponseListener<Integer> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGameState(context, gameId, listener));
        noCacheApi.appreciateGame(gameId, userId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    static void refreshGameState(Context context, String gameId, OnResponseListener listener) {
        getGameState(context, gameId, listener);
    }

    /**
     * Requests one page of games filtered by userType, searchType and keyword, starting at from
     * and ordered by orderBy. PageSubscriber delivers the PageData. Every argument is captured for
     * the retry, so a retry asks for the same page with the same filters.
     */
    public static void getGamePage(Context context, int userType, int searchType, String keyword, long from, String orderBy, int pageCount, OnResponseListener<PageData<Game>> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGamePage(context, userType, searchType, keyword, from, orderBy, pageCount, listener));
        noCacheApi.listGames(userType, searchType, keyword, from, orderBy, 1, CommonHelper.getLanguage(), 608, accountId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageSubscriber<>(listener, command));
    }

    /**
     * Forwards each argument by position, so a retry repeats the exact query.
     */
    static void refreshGamePage(Context context, int userType, int searchType, String keyword, long from, String orderBy, int pageCount, OnResponseListener listener) {
        getGamePage(context, userType, searchType, keyword, from, orderBy, pageCount, listener);
    }

    /**
     * Finds the game server for gameId. The chain first asks noCacheApi for a MiniGameToken; a
     * failed answer is reported to the listener and ends the chain. On success, the chain stores
     * the token and its region and sends param to the token's dispatch URL. Each dispatch answer
     * is delivered on the main thread through handleDispatch. Failed answers wait five seconds,
     * and code 2 then throws, so retry(30) resubscribes from the token request. As a result, the
     * listener may get several onError calls before one onSuccess.
     */
    public static void getDispatch(Context context, String gameId, int resVersion, OnResponseListener<Dispatch> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        String nickname = AccountCenter.newInstance().nickName.get();
        // One-slot array because the lambdas below can only capture effectively final locals:
        // storeDispatchRegion writes the token and handleDispatch later reads it. Each retry round
        // overwrites it with that round's token.
        MiniGameToken[] miniGameToken = new MiniGameToken[1];
        // Dispatch request body, built once per call and shared by every retry round. The account
        // id, nickname and resVersion stay as first read, while rid is replaced each round.
        Map<String, Object> param = new HashMap<>();
        param.put("clz", 0);
        param.put("name", nickname);
        param.put("pioneer", true);
        param.put("targetId", accountId);
        param.put("resVersion", resVersion);
        // The auth request below casts the same engine version to int, but here it is stored
        // without a cast.
        param.put("ever", EngineEnv.getInstance().getEngineVersion());
        // fetch a token, ask its dispatch server, and poll again while the server answers code 2
        noCacheApi.getMiniGameAuth(gameId, accountId, (int) EngineEnv.getInstance().getEngineVersion(), CommonHelper.getCountry(), accountId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> notifyDispatchFailure(listener, response))
                .filter(response -> response.isSuccess())
                .doOnNext(response -> storeDispatchRegion(miniGameToken, param, response))
                .flatMap(response -> fetchDispatch(param, accountId, response))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> handleDispatch(miniGameToken, listener, response))
                .filter(response -> response.isFailed())
                .delay(5, TimeUnit.SECONDS)
                .doOnNext(response -> checkDispatchCode(response))
                .retry(30)
                .filter(response -> response.isSuccess())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<Dispatch, HttpResponse<Dispatch>>(listener) {
                    // Errors that outlive retry(30) arrive at this subscriber. These include the
                    // code-2 exception from the last round and any error thrown by either request.
                    @Override
                    public boolean isCheckNetwork() {
                        return true;
                    }
                });
    }

    /**
     * Runs inside doOnNext on the io thread, so a failed auth answer is re-emitted through
     * Observable.just and observed on the main thread before the listener hears of it. Successful
     * answers pass through unchanged, and the outer chain continues with them.
     */
    static void notifyDispatchFailure(OnResponseListener listener, HttpResponse response) {
        if (response.isFailed()) {
            Observable.just(response)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(failed -> reportError(listener, failed));
        }
    }

    /**
     * Passes the server's code and message to onError unchanged.
     */
    static void reportError(OnResponseListener listener, HttpResponse response) {
        listener.onError(response.getCode(), response.getMessage());
    }

    /**
     * Called only after the success filter, so getData is expected to hold a MiniGameToken. It
     * keeps the token for handleDispatch and puts the token's region into param as rid, replacing
     * any rid from an earlier round.
     */
    static void storeDispatchRegion(MiniGameToken[] miniGameToken, Map<String, Object> param, HttpResponse response) {
        miniGameToken[0] = (MiniGameToken) response.getData();
        param.put("rid", ((MiniGameToken) response.getData()).getRegion());
    }

    /**
     * Creates a new GameApi for the token's dispatch URL on every call, so each retry round talks
     * to whatever URL that round's token names. The request carries the MiniGameToken's own token
     * string, not the account token, along with param and the account id read when getDispatch was
     * first called.
     */
    static Observable<HttpResponse<Dispatch>> fetchDispatch(Map<String, Object> param, long accountId, HttpResponse response) {
        return RetrofitFactory.create(((MiniGameToken) response.getData()).getDispUrl(), GameApi.class)
                .dispatchGame(param, accountId, ((MiniGameToken) response.getData()).getToken());
    }

    /**
     * Runs on the main thread for every dispatch answer, including those that will be retried. A
     * success with data gets the signature and timestamp of the token from the same round copied
     * in before onSuccess. A success with null data goes to onError like a failure.
     */
    static void handleDispatch(MiniGameToken[] miniGameToken, OnResponseListener listener, HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            Dispatch data = (Dispatch) response.getData();
            data.signature = miniGameToken[0].getSignature();
            data.timestamp = miniGameToken[0].getTimestamp();
            listener.onSuccess(data);
        } else {
            listener.onError(response.getCode(), response.getMessage());
        }
    }

    /**
     * Only failed answers get here. Codes other than 2 pass through without a new round. If every
     * round answers 2, there are 31 rounds in all, with 31 × 5 = 155 seconds of delay, before the
     * last exception reaches the subscriber.
     */
    static void checkDispatchCode(HttpResponse response) {
        // the error makes the chain retry after the delay
        if (response.getCode() == 2) {
            // Exceptions.propagate wraps the checked Exception in a RuntimeException so it can
            // leave the lambda. retry counts every error the same way, whether it comes from here
            // or from a request.
            throw Exceptions.propagate(new Exception("get dispatch failed"));
        }
    }

    /**
     * Retry target for getMiniGameToken.
     */
    static void refreshMiniGameToken(Context context, String gameId, OnResponseListener listener) {
        getMiniGameToken(context, gameId, listener);
    }

    /**
     * Makes the same getMiniGameAuth request that opens getDispatch, with the user id in both
     * positions as there. It hands the token to the listener without contacting the dispatch
     * server.
     */
    public static void getMiniGameToken(Context context, String gameId, OnResponseListener<MiniGameToken> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshMiniGameToken(context, gameId, listener));
        noCacheApi.getMiniGameAuth(gameId, AccountCenter.newInstance().userId.get(), (int) EngineEnv.getInstance().getEngineVersion(), CommonHelper.getCountry(), AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Takes no Context, so this request is not bound to an Activity lifecycle. The ABI string
     * comes from Build.CPU_ABI: any lower-cased value containing x86, such as x86_64, sends x86,
     * and every other ABI, arm64 included, sends armeabi-v7a.
     */
    public static void checkResources(int resVersion, OnResponseListener<ResCheckEntity> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshResourceCheck(resVersion, listener));
        noCacheApi.checkResVersion(resVersion, Build.CPU_ABI.toLowerCase().contains("x86") ? "x86" : "armeabi-v7a", accountId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Retry target for checkResources; the version is forwarded unchanged.
     */
    static void refreshResourceCheck(int version, OnResponseListener listener) {
        checkResources(version, listener);
    }

    /**
     * Follows the getDispatch pattern with three differences: the second request is
     * getGameResources on the token's dispatch URL, the chain subscribes on Schedulers.newThread()
     * instead of io, and retry allows 60 extra rounds. Auth failures are reported and end the
     * chain. Each resource answer reaches onSuccess or onError on the main thread.
     */
    public static void getGameResources(Context context, String gameId, int engine, int resVersion, OnResponseListener<GameResInfo> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        String nickname = AccountCenter.newInstance().nickName.get();
        MiniGameToken[] miniGameToken = new MiniGameToken[1];
        Map<String, Object> param = new HashMap<>();
        param.put("clz", 0);
        param.put("name", nickname);
        param.put("pioneer", true);
        param.put("targetId", accountId);
        param.put("resVersion", resVersion);
        param.put("ever", EngineEnv.getInstance().getEngineVersion());
        // fetch a token, ask its dispatch server, and poll again while the server answers code 2
        noCacheApi.getMiniGameAuth(gameId, accountId, (int) EngineEnv.getInstance().getEngineVersion(), CommonHelper.getCountry(), accountId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .doOnNext(response -> reportResourceError(listener, response))
                .filter(response -> response.isSuccess())
                .doOnNext(response -> storeResourceRegion(miniGameToken, param, response))
                .flatMap(response -> fetchGameResources(gameId, engine, resVersion, accountId, token, response))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> handleGameResources(listener, response))
                .filter(response -> response.isFailed())
                .delay(5, TimeUnit.SECONDS)
                .doOnNext(response -> checkResCode(response))
                .retry(60)
                .filter(response -> response.isSuccess())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<GameResInfo, HttpResponse<GameResInfo>>(listener) {
                    // Errors that outlive retry(60) arrive here. If every round answers code 2,
                    // that is 61 rounds and 61 × 5 = 305 seconds of delay first.
                    @Override
                    public boolean isCheckNetwork() {
                        return true;
                    }
                });
    }

    /**
     * Counterpart of notifyDispatchFailure for the resource chain: a failed auth answer is
     * re-emitted on the main thread so onError is not called from the background thread.
     */
    static void reportResourceError(OnResponseListener listener, HttpResponse response) {
        if (response.isFailed()) {
            Observable.just(response)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(failed -> reportResError(listener, failed));
        }
    }

    /**
     * Passes the server's code and message to onError unchanged.
     */
    static void reportResError(OnResponseListener listener, HttpResponse response) {
        listener.onError(response.getCode(), response.getMessage());
    }

    /**
     * Keeps the latest round's token in the one-slot array and its region in param as rid,
     * replacing the previous round's values.
     */
    static void storeResourceRegion(MiniGameToken[] miniGameToken, Map<String, Object> param, HttpResponse response) {
        miniGameToken[0] = (MiniGameToken) response.getData();
        param.put("rid", ((MiniGameToken) response.getData()).getRegion());
    }

    /**
     * Only the dispatch URL comes from the token. The request sends the caller's gameId, engine
     * and resVersion, plus the account id and token captured when getGameResources was called, so
     * retry rounds reuse those values instead of re-reading AccountCenter.
     */
    static Observable<HttpResponse<GameResInfo>> fetchGameResources(String gameId, int engine, int resVersion, long accountId, String token, HttpResponse response) {
        return RetrofitFactory.create(((MiniGameToken) response.getData()).getDispUrl(), GameApi.class)
                .getGameResources(gameId, engine, resVersion, accountId, token);
    }

    /**
     * Unlike handleDispatch, adds no token fields to the result. A success with null data is
     * reported through onError.
     */
    static void handleGameResources(OnResponseListener listener, HttpResponse response) {
        if (response.isSuccess() && response.getData() != null) {
            listener.onSuccess((GameResInfo) response.getData());
        } else {
            listener.onError(response.getCode(), response.getMessage());
        }
    }

    /**
     * Follows checkDispatchCode, with retry(60) as the limit. The exception text matches the
     * dispatch chain's, so the message alone does not tell the two chains apart.
     */
    static void checkResCode(HttpResponse response) {
        // the error makes the chain retry after the delay
        if (response.getCode() == 2) {
            throw Exceptions.propagate(new Exception("get dispatch failed"));
        }
    }


    /**
     * Sends updateEngineVersion for gameId and gameVersion with the device country. It takes no
     * Context and is not lifecycle-bound. Because the listener is raw, the result type is not
     * checked at compile time.
     */
    public static void getGameConfig(String gameId, int gameVersion, OnResponseListener listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGameConfig(gameId, gameVersion, listener));
        noCacheApi.updateEngineVersion(gameId, gameVersion, CommonHelper.getCountry(), AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }


    /**
     * Retry target for getGameConfig; it repeats the update request with the same values.
     */
    static void refreshGameConfig(String gameId, int gameVersion, OnResponseListener listener) {
        getGameConfig(gameId, gameVersion, listener);
    }


    /**
     * Fetches getGameWarmUp for gameId in the current language, bound to the Activity like the
     * other Context-taking calls.
     */
    public static void getGameWarmUp(Context context, String gameId, OnResponseListener<GameWarmUpResponse> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGameWarmUp(context, gameId, listener));
        noCacheApi.getGameWarmUp(gameId, CommonHelper.getLanguage(), 608, accountId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }


    /**
     * Retry target for getGameWarmUp.
     */
    static void refreshGameWarmUp(Context context, String gameId, OnResponseListener listener) {
        getGameWarmUp(context, gameId, listener);
    }


    /**
     * Retry target for getChatRoom; the captured gameId is reused.
     */
    static void refreshChatRoom(Context context, String gameId, OnResponseListener listener) {
        getChatRoom(context, gameId, listener);
    }

    /**
     * Issues createChatRoom for gameId. A retry through refreshChatRoom sends the create request
     * again.
     */
    public static void getChatRoom(Context context, String gameId, OnResponseListener<ChatRoomResponse> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshChatRoom(context, gameId, listener));
        noCacheApi.createChatRoom(gameId, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    static void refreshGameExtra(Context context, String gameId, OnResponseListener listener) {
        getGameExtra(context, gameId, listener);
    }

    /**
     * Issues deleteChatRoom for gameId and passes the answer to a raw listener. A retry repeats
     * the delete request.
     */
    public static void getGameExtra(Context context, String gameId, OnResponseListener listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGameExtra(context, gameId, listener));
        noCacheApi.deleteChatRoom(gameId, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Looks up a game by code through getGameV2. Here the argument order puts the token before
     * 608, unlike the other calls that send 608.
     */
    public static void getGameByCode(Context context, String code, OnResponseListener<Game> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGameByCode(context, code, listener));
        noCacheApi.getGameV2(code, CommonHelper.getLanguage(), accountId, token, 608)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    static void refreshGameByCode(Context context, String code, OnResponseListener listener) {
        getGameByCode(context, code, listener);
    }

    /**
     * Requests one page of recommended games sorted by sortField, passing pageSize and pageNumber
     * straight through and the platform as android.
     */
    public static void getGamePageByType(Context context, String sortField, int pageSize, int pageNumber, int maxNumPerAuthor, OnResponseListener<PageData<Game>> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGamePageByType(context, sortField, pageSize, pageNumber, maxNumPerAuthor, listener));
        noCacheApi.listRecommendedGamesByType(CommonHelper.getLanguage(), sortField, pageSize, pageNumber, "android", 608, accountId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageSubscriber<>(listener, command));
    }

    static void refreshGamePageByType(Context context, String sortField, int pageSize, int pageNumber, int maxNumPerAuthor, OnResponseListener listener) {
        getGamePageByType(context, sortField, pageSize, pageNumber, maxNumPerAuthor, listener);
    }

    /**
     * Fetches the ranking under rankCode for gameId between start and end, forwarded as given. The
     * range is not checked here.
     */
    public static void getRank(Context context, String gameId, String rankCode, int start, int end, OnResponseListener<RankInfo<CampaignRank>> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshRank(context, gameId, rankCode, start, end, listener));
        noCacheApi.getCampaignRank(accountId, token, CommonHelper.getLanguage(), rankCode, gameId, start, end)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }


    /**
     * Arguments are forwarded by position, so the first string becomes getRank's gameId and the
     * second its rankCode, whatever the names say here. getRank's lambda passes them in that same
     * order, so a retry asks for the same ranking.
     */
    private static void refreshRank(Context context, String code, String gameId, int begin, int length, OnResponseListener listener) {
        getRank(context, code, gameId, begin, length, listener);
    }

    /**
     * Sends code and gameId to getCampaignUsesRank. It returns a single CampaignRank rather than
     * the RankInfo wrapper getRank uses.
     */
    public static void getCampaignRank(Context context, String gameId, String code, OnResponseListener<CampaignRank> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshCampaignRank(context, gameId, code, listener));
        noCacheApi.getCampaignUsesRank(accountId, token, CommonHelper.getLanguage(), code, gameId)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }


    /**
     * The third argument is forwarded as getCampaignRank's code even though it is named sortField
     * here.
     */
    private static void refreshCampaignRank(Context context, String gameId, String sortField, OnResponseListener listener) {
        getCampaignRank(context, gameId, sortField, listener);
    }

    /**
     * Retry target for getAllGameIds.
     */
    static void refreshAllGameIds(Context context, OnResponseListener listener) {
        getAllGameIds(context, listener);
    }

    /**
     * Calls listAllOpenPartyGames. Unlike the list calls above, it uses LoadingListSubscriber,
     * which also receives the Context and the flag true.
     */
    public static void getAllGameIds(Context context, OnResponseListener<List<AllGameIdInfo>> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshAllGameIds(context, listener));
        noCacheApi.listAllOpenPartyGames(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get(), CommonHelper.getLanguage(), 608)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingListSubscriber<>(context, listener, command, true));
    }


    /**
     * Retry target for getPartyCreateConfig.
     */
    static void refreshPartyConfig(Context context, String gameId, OnResponseListener listener) {
        getPartyCreateConfig(context, gameId, listener);
    }

    /**
     * Fetches the party creation settings for gameId through LoadingSubscriber, given the Context
     * and true like getAllGameIds.
     */
    public static void getPartyCreateConfig(Context context, String gameId, OnResponseListener<PartyCreateGameConfig> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshPartyConfig(context, gameId, listener));
        noCacheApi.getPartyCreateGameConfig(gameId, AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get(), CommonHelper.getLanguage())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<>(context, listener, command, true));
    }


    /**
     * Lists the team members of targetId. The signed-in account id and token are sent alongside it
     * as separate arguments.
     */
    public static void getAuthors(Context context, long targetId, OnResponseListener<List<AuthorInfo>> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshAuthors(context, targetId, listener));
        noCacheApi.listTeamMembers(targetId, accountId, token, CommonHelper.getLanguage())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, command));
    }


    /**
     * The parameter named accountId here receives getAuthors' targetId, not the signed-in account.
     */
    private static void refreshAuthors(Context context, long accountId, OnResponseListener listener) {
        getAuthors(context, accountId, listener);
    }

    /**
     * Fetches getGameTurntable for gameId and delivers the list through LoadingListSubscriber with
     * the Context and true.
     */
    public static void getAdsTurntable(Context context, String gameId, OnResponseListener<List<AdsTurntableInfo>> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshAdsTurntable(context, gameId, listener));
        noCacheApi.getGameTurntable(gameId, accountId, token, CommonHelper.getLanguage())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingListSubscriber<>(context, listener, command, true));
    }

    static void refreshAdsTurntable(Context context, String gameId, OnResponseListener listener) {
        getAdsTurntable(context, gameId, listener);
    }

    /**
     * Sends updateGameTurntable for gameId and reports the Long the server returns. A retry sends
     * the update again.
     */
    public static void getGameTimestamp(Context context, String gameId, OnResponseListener<Long> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGameTimestamp(context, gameId, listener));
        noCacheApi.updateGameTurntable(gameId, accountId, token, CommonHelper.getLanguage())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    static void refreshGameTimestamp(Context context, String gameId, OnResponseListener listener) {
        getGameTimestamp(context, gameId, listener);
    }

    /**
     * Fetches getTurntableProps and reports it as a String. Schedulers.newThread() starts a fresh
     * thread for each subscription, retries included.
     */
    public static void getGameText(Context context, String gameId, OnResponseListener<String> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGameText(context, gameId, listener));
        noCacheApi.getTurntableProps(gameId, accountId, token, CommonHelper.getLanguage())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    static void refreshGameText(Context context, String gameId, OnResponseListener listener) {
        getGameText(context, gameId, listener);
    }

    /**
     * Sends recordAds for the signed-in account and reports the Long returned. Like getGameText,
     * it subscribes on a new thread.
     */
    public static void getAccountTimestamp(Context context, OnResponseListener<Long> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshAccountTimestamp(context, listener));
        noCacheApi.recordAds(accountId, token, CommonHelper.getLanguage())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    static void refreshAccountTimestamp(Context context, OnResponseListener listener) {
        getAccountTimestamp(context, listener);
    }

    /**
     * Sends the V1 engine version from EngineEnv, together with the caller's engineVersion and os,
     * to getAppEngineUpgrade.
     */
    public static void getEngineUpgrade(Context context, String os, long engineVersion, OnResponseListener<AppEngineUpgradeResponse> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshEngineUpgrade(context, os, engineVersion, listener));
        noCacheApi.getAppEngineUpgrade(EngineEnv.getInstance().getV1EngineVersion(), engineVersion, os, accountId, token, CommonHelper.getLanguage())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Retry target for getEngineUpgrade; os and engineVersion are reused unchanged.
     */
    static void refreshEngineUpgrade(Context context, String os, long engineVersion, OnResponseListener listener) {
        getEngineUpgrade(context, os, engineVersion, listener);
    }

    /**
     * Makes the same request as getEngineUpgrade but without the lifecycle binding. The Context is
     * only carried into the retry, so the Activity's DESTROY event does not end this subscription.
     */
    public static void getEngineUpgradeSilently(Context context, String os, long engineVersion, OnResponseListener<AppEngineUpgradeResponse> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshEngineUpgradeSilently(context, os, engineVersion, listener));
        noCacheApi.getAppEngineUpgrade(EngineEnv.getInstance().getV1EngineVersion(), engineVersion, os, accountId, token, CommonHelper.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Retry target for getEngineUpgradeSilently; it stays unbound on retry as well.
     */
    static void refreshEngineUpgradeSilently(Context context, String os, long engineVersion, OnResponseListener listener) {
        getEngineUpgradeSilently(context, os, engineVersion, listener);
    }

    /**
     * Picks the engine version by the game's isNewEngine flag: 0 uses the V1 version, and any
     * other value, such as 1, uses V2. The chosen long is cast to int, keeping only its low 32
     * bits, and the flag itself is sent as well. Because the Game object is captured for retries,
     * a retry re-reads its fields at that time.
     */
    public static void getGameUpdateContent(Context context, Game game, OnResponseListener<GameUpdateContentInfo> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        long engineVersion = game.getIsNewEngine() == 0 ? EngineEnv.getInstance().getV1EngineVersion() : EngineEnv.getInstance().getV2EngineVersion();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGameUpdateContent(context, game, listener));
        noCacheApi.getGameUpdateTip(game.getGameId(), accountId, token, CommonHelper.getLanguage(), (int) engineVersion, game.getIsNewEngine())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Retry target for getGameUpdateContent.
     */
    private static void refreshGameUpdateContent(Context context, Game game, OnResponseListener listener) {
        getGameUpdateContent(context, game, listener);
    }

    /**
     * Sends both engine versions from EngineEnv, each narrowed to int, and delivers the server's
     * map of string keys to Integer values.
     */
    public static void getEngineVersionMap(Context context, OnResponseListener<Map<String, Integer>> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshEngineVersionMap(context, listener));
        noCacheApi.listGameUpdates(accountId, token, CommonHelper.getLanguage(), (int) EngineEnv.getInstance().getV1EngineVersion(), (int) EngineEnv.getInstance().getV2EngineVersion())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Retry target for getEngineVersionMap.
     */
    static void refreshEngineVersionMap(Context context, OnResponseListener listener) {
        getEngineVersionMap(context, listener);
    }

    /**
     * listUgcGames takes pageNumber before pageSize, the reverse of this method's parameter order,
     * so the two are swapped at the call.
     */
    public static void getGamePageByIndex(Context context, int pageSize, int pageNumber, OnResponseListener<PageData<Game>> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshGamePageByIndex(context, pageSize, pageNumber, listener));
        noCacheApi.listUgcGames(CommonHelper.getLanguage(), pageNumber, pageSize, "android", 608, accountId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageSubscriber<>(listener, command));
    }


    /**
     * Forwards pageSize and pageNumber in this method's own order, matching getGamePageByIndex.
     */
    private static void refreshGamePageByIndex(Context context, int pageSize, int pageNumber, OnResponseListener listener) {
        getGamePageByIndex(context, pageSize, pageNumber, listener);
    }

    /**
     * Fetches getGameAnnouncement for gameId, subscribing on a new thread for each attempt.
     */
    public static void getAnnouncement(Context context, String gameId, OnResponseListener<SystemAnnouncementInfo> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshAnnouncement(context, gameId, listener));
        noCacheApi.getGameAnnouncement(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get(), CommonHelper.getLanguage(), gameId, 608)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Retry target for getAnnouncement.
     */
    static void refreshAnnouncement(Context context, String gameId, OnResponseListener listener) {
        getAnnouncement(context, gameId, listener);
    }

    /**
     * Calls getStopAnnouncement with no game id and delivers it as a SystemAnnouncementInfo.
     */
    public static void getLatestAnnouncement(Context context, OnResponseListener<SystemAnnouncementInfo> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshLatestAnnouncement(context, listener));
        noCacheApi.getStopAnnouncement(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get(), CommonHelper.getLanguage(), 608)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Retry target for getLatestAnnouncement.
     */
    static void refreshLatestAnnouncement(Context context, OnResponseListener listener) {
        getLatestAnnouncement(context, listener);
    }

    /**
     * Sends the user id in two positions, the literal g1052 in two positions, and playerLevel.
     * Apart from the Context, nothing in the request comes from the caller.
     */
    public static void getPlayerLevel(Context context, OnResponseListener<GameLevelInfo> listener) {
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> refreshPlayerLevel(context, listener));
        noCacheApi.getGameLevelRank(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get(), "g1052", AccountCenter.newInstance().userId.get(), "g1052", "playerLevel")
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, command));
    }

    /**
     * Retry target for getPlayerLevel.
     */
    static void refreshPlayerLevel(Context context, OnResponseListener listener) {
        getPlayerLevel(context, listener);
    }

    /**
     * The only request sent through cachedApi. Its retry, via reloadGames, goes through that
     * client too.
     */
    public static void getGamesByType(Context context, String type, OnResponseListener<List<Game>> listener) {
        long accountId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand command = HttpUtils.getRetryCommand(listener, () -> reloadGames(context, type, listener));
        cachedApi.listGamesByType(type, "android", CommonHelper.getLanguage(), 608, accountId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, command));
    }

    /**
     * Retry target for getGamesByType; the same type is requested again.
     */
    static void reloadGames(Context context, String type, OnResponseListener listener) {
        getGamesByType(context, type, listener);
    }

}
