package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.BuyGameResponse;
import com.lanlalin.blockymods.entity.BuyVipResponse;
import com.lanlalin.blockymods.entity.GameDetailShop;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.web.adapter.GenericResponseAdapter;
import com.lanlalin.blockymods.web.subscriber.ListSubscriber;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.HttpSubscriber;
import com.lanlalin.common.base.web.IOnResponseAdapter;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.BuyDressResponse;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * [ShopRepository] calls the shop API: decorations, game-detail shop
 * items, item purchases, dress, VIP and game purchases. Most calls wrap
 * the HTTP call in a `ReplyCommand` retry affordance and subscribe
 * through [ResponseSubscriber] / [ListSubscriber]; `buyDresses` has
 * no retry command and no lifecycle binding.
 */
public class ShopRepository {

    /**
     * One Retrofit proxy is shared by all shop calls. It is created when the class is first
     * initialised.
     */
    private static final ShopApi api = RetrofitFactory.create("https://api.game.example", ShopApi.class);

    /**
     * Fetches a list of decorations for a given screen code +
     * product type and deliver them via `listener`.
     *
     * @param context     context bound to the request lifecycle
     * @param screenCode  screen code
     * @param productType decoration product-type filter
     * @param pageSize    items per page
     * @param listener    response listener for the decoration list
     */
    public static void fetchShopDecorations(Context context, String screenCode, long productType, int pageSize,
                                             OnResponseListener<List<ShopDecorationInfo>> listener) {
        // userId and token are read once per call. A retry reruns the whole method, so it reads
        // the current values again.
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        // Every argument is captured in the retry action, so a retry sends the same screenCode,
        // productType and pageSize.
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener,
                GetNewGoodsShopAction.create(context, screenCode, productType, pageSize, listener));

        // The cast requires context to be an ActivityLifecycleProvider or it throws ClassCastException. The binding
        // unsubscribes at DESTROY, and callbacks arrive on the main thread.
        api.listDecorationsByType(screenCode, productType, pageSize, CommonHelper.getLanguage(), userId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, retryCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchShopDecorations}.
     *
     * @param context     context bound to the request lifecycle
     * @param screenCode  screen code
     * @param productType decoration product-type filter
     * @param pageSize    items per page
     * @param listener    response listener
     */
    static void retryFetchShopDecorations(Context context, String screenCode, long productType, int pageSize,
                                           OnResponseListener<List<ShopDecorationInfo>> listener) {
        fetchShopDecorations(context, screenCode, productType, pageSize, listener);
    }

    /**
     * Fetches the decoration list filtered by `productType`
     * and deliver it via `listener`.
     *
     * @param context     context bound to the request lifecycle
     * @param productType decoration product-type filter
     * @param listener    response listener for the list
     */
    public static void fetchDecorationList(Context context, long productType, OnResponseListener<List<ShopDecorationInfo>> listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener,
                GeOrForTableAction.create(context, productType, listener));

        // This uses listRecommendedDecorations. A retry reruns it with the same productType and
        // the current language and session.
        api.listRecommendedDecorations(productType, CommonHelper.getLanguage(),
                AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, retryCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchDecorationList}.
     *
     * @param context     context bound to the request lifecycle
     * @param productType decoration product-type filter
     * @param listener    response listener
     */
    static void retryFetchDecorationList(Context context, long productType,
                                          OnResponseListener<List<ShopDecorationInfo>> listener) {
        fetchDecorationList(context, productType, listener);
    }

    /**
     * Fetches the detail of a single decoration by product id and
     * deliver it via `listener`.
     *
     * @param context     context bound to the request lifecycle
     * @param productType decoration product id
     * @param listener    response listener for a single decoration
     */
    public static void fetchDecoration(Context context, long productType, OnResponseListener<ShopDecorationInfo> listener) {
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener,
                GeOrForAvatarAction.create(context, productType, listener));

        // productType is passed to getDecorationDetails as the value that selects the single
        // decoration.
        api.getDecorationDetails(productType, CommonHelper.getLanguage(),
                AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retryCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchDecoration}.
     *
     * @param context     context bound to the request lifecycle
     * @param productType decoration product id
     * @param listener    response listener
     */
    static void retryFetchDecoration(Context context, long productType, OnResponseListener<ShopDecorationInfo> listener) {
        fetchDecoration(context, productType, listener);
    }

    /**
     * Sends the decoration request for a decoration id and
     * deliver the result via `listener`.
     *
     * @param context         context bound to the request lifecycle
     * @param decorationId    decoration id
     * @param listener        response listener
     */
    public static void fetchDecorationInfo(Context context, long decorationId, OnResponseListener listener) {
        // This method sends buyDecoration. Its retry command reruns the method, so a retry sends
        // buyDecoration again for the same decorationId.
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener,
                GeOrAvatarDecorationAction.create(context, decorationId, listener));

        api.buyDecoration(decorationId, CommonHelper.getLanguage(),
                AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retryCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchDecorationInfo}.
     *
     * @param context         context bound to the request lifecycle
     * @param decorationId    decoration id
     * @param listener        response listener
     */
    static void retryFetchDecorationInfo(Context context, long decorationId, OnResponseListener listener) {
        fetchDecorationInfo(context, decorationId, listener);
    }

    /**
     * Purchases one or more decorations in a single API call and
     * deliver the `BuyDressResponse` via `listener`. This
     * endpoint has no retry command.
     *
     * @param decorationIds product ids to purchase
     * @param listener      response listener for `BuyDressResponse`
     */
    public static void buyDresses(List<Long> decorationIds, OnResponseListener<BuyDressResponse> listener) {
        // There is no context here, so nothing ties this subscription to a lifecycle. The listener
        // is called whenever the request finishes, even after the calling screen is gone. All ids
        // go in one request.
        api.buyDecorations(decorationIds, CommonHelper.getLanguage(),
                AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<BuyDressResponse, HttpResponse<BuyDressResponse>>(listener) {
                    // No ResponseSubscriber is used here, so the subscriber supplies its own
                    // response adapter.
                    @Override
                    public IOnResponseAdapter<BuyDressResponse> getOnResponseAdapter() {
                        return new GenericResponseAdapter<>();
                    }
                });
    }

    /**
     * Purchases a VIP product by id and deliver the
     * `BuyVipResponse` via `listener`.
     *
     * @param context      context bound to the request lifecycle
     * @param vipProductId VIP product id
     * @param listener     response listener for `BuyVipResponse`
     */
    public static void buyVip(Context context, String vipProductId, OnResponseListener<BuyVipResponse> listener) {
        // The retry command reruns buyVip, so a retry sends the purchase again with the same
        // vipProductId.
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener,
                RetryBuyVipAction.create(context, vipProductId, listener));

        api.buyVip(vipProductId, CommonHelper.getLanguage(),
                AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retryCommand));
    }

    /**
     * Forwards a retry request to {@link #buyVip}.
     *
     * @param context      context bound to the request lifecycle
     * @param vipProductId VIP product id
     * @param listener     response listener for `BuyVipResponse`
     */
    static void retryBuyVip(Context context, String vipProductId, OnResponseListener<BuyVipResponse> listener) {
        buyVip(context, vipProductId, listener);
    }

    /**
     * Fetches the game-detail shop list for a specific game type
     * and deliver the `List<GameDetailShop>` via
     * `listener`.
     *
     * @param context  context bound to the request lifecycle
     * @param gameType game type id
     * @param pageSize items per page
     * @param listener response listener for `List<GameDetailShop>`
     */
    public static void fetchGameDetailShop(Context context, String gameType, int pageSize,
                                            OnResponseListener<List<GameDetailShop>> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener,
                RetryPagingAction.create(context, gameType, pageSize, listener));

        // userId and token come first in this call's argument list, unlike the other requests in
        // this class.
        api.listGameProps(userId, token, CommonHelper.getLanguage(), gameType, pageSize)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, retryCommand));
    }

    static void retryFetchGameDetailShop(Context context, String gameType, int pageSize,
                                                  OnResponseListener<List<GameDetailShop>> listener) {
        fetchGameDetailShop(context, gameType, pageSize, listener);
    }

    /**
     * Sends the shop item request for `propType` + `propId`
     * and deliver the result via `listener`.
     *
     * @param context   context bound to the request lifecycle
     * @param propType  item property type
     * @param propId    item property id
     * @param listener  response listener for the result
     */
    public static void fetchShopItemByKey(Context context, String propType, long propId, OnResponseListener listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        // The retry action captures propType and propId, so a retry repeats exactly this request.
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener,
                RetryFetchShopItemByKeyAction.create(context, propType, propId, listener));

        // This method sends buyGameProps. A retry reruns it, so the same propType and propId are
        // sent again.
        api.buyGameProps(userId, token, CommonHelper.getLanguage(), propType, propId)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retryCommand));
    }

    static void retryFetchShopItemByKey(Context context, String propType, long propId,
                                                 OnResponseListener listener) {
        fetchShopItemByKey(context, propType, propId, listener);
    }

    /**
     * Purchases a game by identifier string and deliver the
     * `BuyGameResponse` via `listener`.
     *
     * @param context         context bound to the request lifecycle
     * @param gameIdentifier  game id
     * @param listener        response listener for `BuyGameResponse`
     */
    public static void buyGame(Context context, String gameIdentifier, OnResponseListener<BuyGameResponse> listener) {
        long userId = AccountCenter.newInstance().userId.get();
        String token = AccountCenter.newInstance().token.get();
        // The retry command reruns buyGame, so a retry sends another purchase request for the same
        // gameIdentifier.
        ReplyCommand retryCommand = HttpUtils.getRetryCommand(listener,
                RetryGetChatRoomShopListAction.create(context, gameIdentifier, listener));

        // userId and token come from the locals read above. A retry reads them again on its own
        // run.
        api.buyGame(gameIdentifier, CommonHelper.getLanguage(),
                userId, token)
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, retryCommand));
    }

    /**
     * Forwards a retry request to {@link #buyGame}.
     *
     * @param context         context bound to the request lifecycle
     * @param gameIdentifier  game id
     * @param listener        response listener for `BuyGameResponse`
     */
    static void retryBuyGame(Context context, String gameIdentifier, OnResponseListener<BuyGameResponse> listener) {
        buyGame(context, gameIdentifier, listener);
    }
}
