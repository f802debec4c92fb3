/*
 * Fetches the recharge products for the game account. loadProducts reads the base URL and the
 * account's id and token at call time, then asks for products of type cube for the android app.
 * The list goes to the listener on the main thread.
 */
package com.lanlalin.recharge.web;

import android.content.Context;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.web.HttpListSubscriber;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.retrofit.RetrofitFactory;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.gameblocky.entity.GameAccountCenter;
import com.lanlalin.blockymods.entity.ProductEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The in-game recharge shop's products, asked of the game's backend (its base URL is stored under
 * "block.man.base.url") for the account signed in to the game.
 */
public class RechargeApi {

    interface Service {
        @GET("/pay/api/v1/pay/products")
        Observable<HttpResponse<List<ProductEntity>>> listPayProducts(@Query("type") String type,
                                                                      @Header("userId") long userId,
                                                                      @Header("Access-Token") String token,
                                                                      @Header("appType") String appType);
    }

    /**
     * Unlike the party requests, this one has no lifecycle binding. The network work runs on an IO
     * thread, and HttpListSubscriber receives the result on the main thread.
     */
    public static void loadProducts(Context context, OnResponseListener<List<ProductEntity>> listener) {
        // The base URL is read from shared storage on every call, so a changed value takes effect
        // with the next request without rebuilding anything here.
        RetrofitFactory.create(SharedUtils.getString(BaseApplication.getContext(), "block.man.base.url"), Service.class)
                .listPayProducts("cube", GameAccountCenter.newInstance().userId.get(),
                        GameAccountCenter.newInstance().token.get(), "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpListSubscriber<>(listener));
    }
}
