package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.DailyAdsTaskInfo;
import com.lanlalin.blockymods.entity.FirstTopUp;
import com.lanlalin.blockymods.entity.PayRecordInfo;
import com.lanlalin.blockymods.entity.PaySignatureInfo;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.entity.RechargeEntity;
import com.lanlalin.blockymods.entity.VipProductResponse;
import com.lanlalin.blockymods.web.subscriber.ListSubscriber;
import com.lanlalin.blockymods.web.subscriber.PageSubscriber;
import com.lanlalin.blockymods.web.subscriber.ResponseSubscriber;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * [PaymentRepository] fetches payment-related resources from the
 * payment API: product catalogue, recharge info, pay-records,
 * VIP products, first-top-up reward, a boolean flag and a pay signature.
 * Each fetch wraps the HTTP call in a `ReplyCommand` retry affordance
 * and subscribes through [ResponseSubscriber] / [ListSubscriber] / [PageSubscriber].
 *
 * `mergeProductResponses` and the `retry*` methods are package-private
 * because the helper classes `ProductMergeFunc` and the retry actions call them.
 */
public class PaymentRepository {

    /**
     * One Retrofit proxy is shared by every method here. It is created when the class is first
     * initialised.
     */
    private static final PayApi api = RetrofitFactory.create("https://api.game.example", PayApi.class);

    /**
     * Fetches the product catalogue together with the current daily-ad task
     * and deliver the merged list via `listener`.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `List<ProductEntity>`
     */
    public static void fetchProducts(Context context, OnResponseListener<List<ProductEntity>> listener) {
        // The command exists before the request starts, so a failure can offer a retry. The retry
        // reruns this whole method, which rereads userId and token from AccountCenter, so a
        // refreshed session is used.
        ReplyCommand replyCommand = HttpUtils.getRetryCommand(listener,
                ProductsRetryAction.create(context, listener));

        // subscribeOn is applied to each source separately so both requests run on io threads at
        // the same time instead of one after the other.
        Observable<HttpResponse<List<ProductEntity>>> productData =
                api.listPayProducts("cube", AccountCenter.newInstance().userId.get(),
                        AccountCenter.newInstance().token.get(), "android")
                        .subscribeOn(Schedulers.io());
        // This builds a new UserService proxy on every call. It is separate from the static api
        // above.
        Observable<HttpResponse<DailyAdsTaskInfo>> dailyAdsTask = RetrofitFactory
                .create("https://api.game.example", UserService.class)
                .getDailyAdsConfig(AccountCenter.newInstance().userId.get(),
                        AccountCenter.newInstance().userId.get(),
                        AccountCenter.newInstance().token.get())
                .subscribeOn(Schedulers.io());
        // zip emits one merged response only after both requests have answered. If either one
        // fails, the combined stream fails and neither result is merged. The cast requires context
        // to be an ActivityLifecycleProvider or it throws ClassCastException. The binding unsubscribes at DESTROY, so
        // results arriving later are dropped. Delivery happens on the main thread.
        Observable.zip(productData, dailyAdsTask, ProductMergeFunc.create(context))
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber<>(listener, replyCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchProducts}.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `List<ProductEntity>`
     */
    static void retryFetchProducts(Context context, OnResponseListener listener) {
        // This is package-private because ProductsRetryAction calls it.
        fetchProducts(context, listener);
    }

    /**
     * Prepends an ads product to the product list when a daily-ad task exists
     * and ads may be shown.
     */
    static HttpResponse<List<ProductEntity>> mergeProductResponses(Context context,
                                                                   HttpResponse<List<ProductEntity>> productData,
                                                                   HttpResponse<DailyAdsTaskInfo> adResponse) {
        // This mutates and returns the same productData instance. If either payload is null, or
        // isShowIronAds says no, it returns unchanged. Example: 3 products become 4, with the ad
        // entry at index 0 and the others shifted up by one. The 5 is passed to isShowIronAds as
        // it stands.
        List<ProductEntity> productList = productData.getData();
        DailyAdsTaskInfo dailyAdsTaskInfo = adResponse.getData();
        if (dailyAdsTaskInfo != null && productList != null &&
                AdsChannelController.newInstance().isShowIronAds(context,
                        AdsChannelController.newInstance().MAIN_CAN_VIEW_ADS_COUNT, 5)) {
            ProductEntity adsProduct = new ProductEntity(dailyAdsTaskInfo.getQuantity(), true, dailyAdsTaskInfo.getCurrency());
            // Index 0 puts the ad entry first. add needs a mutable list, and an unmodifiable one
            // throws UnsupportedOperationException here.
            productList.add(0, adsProduct);
            productData.setData(productList);
        }
        return productData;
    }

    /**
     * Fetches the current recharge info for the current user/session
     * and deliver the `RechargeEntity` via `listener`.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `RechargeEntity`
     */
    public static void fetchRecharge(Context context, OnResponseListener<RechargeEntity> listener) {
        ReplyCommand replyCommand = HttpUtils.getRetryCommand(listener,
                RechargeRetryAction.create(context, listener));

        // In RxJava the position of subscribeOn in the chain does not change where the request
        // runs, so io still applies after compose. observeOn moves listener callbacks to the main
        // thread.
        api.getRechargeInfo(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, replyCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchRecharge}.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `RechargeEntity`
     */
    static void retryFetchRecharge(Context context, OnResponseListener<RechargeEntity> listener) {
        fetchRecharge(context, listener);
    }

    /**
     * Fetches a page of pay-records for the current user and
     * deliver the `PageData<PayRecordInfo>` via `listener`.
     *
     * @param context  context bound to the request lifecycle
     * @param page     page index
     * @param pageSize number of records per page
     * @param listener response listener for `PageData<PayRecordInfo>`
     */
    public static void fetchPayRecords(Context context, int page, int pageSize, OnResponseListener<PageData<PayRecordInfo>> listener) {
        // page and pageSize are fixed into the retry action, so a retry asks for this same page.
        ReplyCommand replyCommand = HttpUtils.getRetryCommand(listener,
                PayRecordsRetryAction.create(context, page, pageSize, listener));

        api.getPayRecords(AccountCenter.newInstance().userId.get(), page, pageSize,
                AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageSubscriber<>(listener, replyCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchPayRecords}.
     *
     * @param context  context bound to the request lifecycle
     * @param page     page index
     * @param pageSize number of records per page
     * @param listener response listener for `PageData<PayRecordInfo>`
     */
    static void retryFetchPayRecords(Context context, int page, int pageSize, OnResponseListener<PageData<PayRecordInfo>> listener) {
        fetchPayRecords(context, page, pageSize, listener);
    }

    /**
     * Fetches the VIP product catalogue and deliver the
     * `VipProductResponse` via `listener`.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `VipProductResponse`
     */
    public static void fetchVipProducts(Context context, OnResponseListener<VipProductResponse> listener) {
        ReplyCommand replyCommand = HttpUtils.getRetryCommand(listener,
                VipProductRetryAction.create(context, listener));

        api.getVipProducts(AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, replyCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchVipProducts}.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `VipProductResponse`
     */
    static void retryFetchVipProducts(Context context, OnResponseListener<VipProductResponse> listener) {
        fetchVipProducts(context, listener);
    }

    /**
     * Fetches the first-top-up reward info for the current user and
     * deliver the `FirstTopUp` via `listener`. Short-circuits
     * when the user is not logged in.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `FirstTopUp`
     */
    public static void fetchFirstTopUp(Context context, OnResponseListener<FirstTopUp> listener) {
        // When the user is not logged in, this returns before any request or retry command exists,
        // and the listener is never called.
        if (!AccountCenter.newInstance().login.get()) return;

        ReplyCommand replyCommand = HttpUtils.getRetryCommand(listener,
                FirstTopUpRetryAction.create(context, listener));

        // The language is read on each call, so a retry sends the current language.
        api.getFirstTopUpReward(AccountCenter.newInstance().userId.get(),
                CommonHelper.getLanguage(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, replyCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchFirstTopUp}.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `FirstTopUp`
     */
    static void retryFetchFirstTopUp(Context context, OnResponseListener<FirstTopUp> listener) {
        fetchFirstTopUp(context, listener);
    }

    /**
     * Fetches a boolean flag for the current language/country and
     * deliver the `Boolean` via `listener`.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `Boolean`
     */
    public static void fetchBooleanFlag(Context context, OnResponseListener<Boolean> listener) {
        ReplyCommand replyCommand = HttpUtils.getRetryCommand(listener,
                BooleanFlagRetryAction.create(context, listener));

        // Language, country, userId and token are all read at call time, so a retry picks up any
        // change since the first attempt.
        api.getPayssionFlag(CommonHelper.getLanguage(), CommonHelper.getCountry(),
                AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, replyCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchBooleanFlag}.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `Boolean`
     */
    static void retryFetchBooleanFlag(Context context, OnResponseListener<Boolean> listener) {
        fetchBooleanFlag(context, listener);
    }

    /**
     * Fetches the pay signature for the current user and
     * deliver the `PaySignatureInfo` via `listener`.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `PaySignatureInfo`
     */
    public static void fetchPaySignature(Context context, OnResponseListener<PaySignatureInfo> listener) {
        ReplyCommand replyCommand = HttpUtils.getRetryCommand(listener,
                PaySignatureRetryAction.create(context, listener));

        // As in fetchBooleanFlag, locale and session values are read on every attempt, not
        // captured by the retry action.
        api.getPaySignature(CommonHelper.getLanguage(), CommonHelper.getCountry(),
                AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get())
                .compose(((ActivityLifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<>(listener, replyCommand));
    }

    /**
     * Forwards a retry request to {@link #fetchPaySignature}.
     *
     * @param context  context bound to the request lifecycle
     * @param listener response listener for `PaySignatureInfo`
     */
    static void retryFetchPaySignature(Context context, OnResponseListener<PaySignatureInfo> listener) {
        fetchPaySignature(context, listener);
    }
}
