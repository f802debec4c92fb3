/*
 * Declares the payment service for wealth records, balance, the first top-up reward, product
 * lists, VIP products, and a payment flag and signature. Each call returns an Observable of
 * HttpResponse and carries the caller in userId and Access-Token headers. Some calls also send
 * language, a country header or appType.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.blockymods.entity.FirstTopUp;
import com.lanlalin.blockymods.entity.PayRecordInfo;
import com.lanlalin.blockymods.entity.PaySignatureInfo;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.entity.RechargeEntity;
import com.lanlalin.blockymods.entity.VipProductResponse;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.widget.rv.pagerv.PageData;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface PayApi {

    /**
     * applyUserId fills the path while userId goes in the header. They are separate parameters and
     * need not be equal. Paging uses pageNo and pageSize.
     */
    @GET("/pay/api/v1/wealth/record/users/{userId}")
    Observable<HttpResponse<PageData<PayRecordInfo>>> getPayRecords(
            @Path("userId") long applyUserId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    @GET("/pay/api/v1/wealth/user")
    Observable<HttpResponse<RechargeEntity>> getRechargeInfo(
            @Header("userId") long userId,
            @Header("Access-Token") String token);


    @GET("/pay/api/v1/first/punch/reward")
    Observable<HttpResponse<FirstTopUp>> getFirstTopUpReward(
            @Header("userId") long userId,
            @Header("language") String language,
            @Header("Access-Token") String token);

    /**
     * type is a query value, while appType is a header; a null for either leaves it out.
     */
    @GET("/pay/api/v1/pay/products")
    Observable<HttpResponse<List<ProductEntity>>> listPayProducts(
            @Query("type") String type,
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("appType") String appType);

    /**
     * The flag call and getPaySignature take identical arguments and differ only in route and
     * result type.
     */
    @GET("/pay/api/v1/pay/payssion/flag")
    Observable<HttpResponse<Boolean>> getPayssionFlag(
            @Header("language") String language,
            @Header("CloudFront-Viewer-Country") String country,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * VIP products come back wrapped in one VipProductResponse rather than a list.
     */
    @GET("/pay/api/v1/pay/products/vip")
    Observable<HttpResponse<VipProductResponse>> getVipProducts(
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    @GET("/pay/api/v1/pay/payssion/signature")
    Observable<HttpResponse<PaySignatureInfo>> getPaySignature(
            @Header("language") String language,
            @Header("CloudFront-Viewer-Country") String country,
            @Header("userId") long userId,
            @Header("Access-Token") String token);
}
