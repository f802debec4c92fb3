/*
 * Declares, as a Retrofit interface, the endpoints for dress-up decorations. It reads the items a
 * user or another player is wearing, equips or removes an item by its decoration id, and lists
 * shop items of one type. Each call returns an RxJava Observable of HttpResponse. The shop listing
 * takes the API version as a path segment, so one method can reach different versions of that
 * endpoint. removeDressItem sends no language header, unlike the other methods.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.common.base.web.HttpResponse;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 道具接口定义
 */

public interface DecorationApi {


    //获取佩戴的道具
    @GET("/decoration/api/v1/decorations/using")
    Observable<HttpResponse<List<DressItem>>> getUsingDressItems(@Header("language") String language,
                                                         @Header("userId") long userId,
                                                         @Header("Access-Token") String tokenSign,
                                                         @Query("otherId") long otherId);

    /**
     * Same result type as getUsingDressItems, but the other player's id is placed in the URL path
     * rather than sent as a query value, so the two reach different server routes.
     */
    @GET("/decoration/api/v1/decorations/{otherId}/using")
    Observable<HttpResponse<List<DressItem>>> getOtherUsingDressItems(@Header("language") String language,
                                                                 @Header("userId") long userId,
                                                                 @Header("Access-Token") String tokenSign,
                                                                 @Path("otherId") long otherId);


    //佩戴装饰品
    @PUT("/decoration/api/v1/decorations/using/{decorationId}")
    Observable<HttpResponse<DressItem>> equipDressItem(@Path("decorationId") long decorationId,
                                               @Header("language") String language,
                                               @Header("userId") long userId,
                                               @Header("Access-Token") String tokenSign);

    //脱下装饰品
    @DELETE("/decoration/api/v1/decorations/using/{decorationId}")
    Observable<HttpResponse<DressItem>> removeDressItem(@Path("decorationId") long decorationId,
                                                 @Header("userId") long userId,
                                                 @Header("Access-Token") String tokenSign);
    //商店
    @GET("/decoration/api/{version}/decorations/{typeId}")
    Observable<HttpResponse<List<DressItem>>> getDressItemsByType(
            @Path("version") String version,
           @Path("typeId") long typeId,
           @Header("language") String language,
           @Header("userId") long userId,
           @Header("Access-Token") String tokenSign);
}
