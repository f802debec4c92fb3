/*
 * Declares the shop service for decorations, game props, VIP and game purchases, with each call
 * returning an Observable of HttpResponse. Reads use GET, and purchases use PUT with ids in the
 * path or query and no body. All calls send userId and Access-Token headers, and most also send
 * language.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.blockymods.entity.BuyGameResponse;
import com.lanlalin.blockymods.entity.BuyVipResponse;
import com.lanlalin.blockymods.entity.GameDetailShop;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.greendao.entity.BuyDressResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ShopApi {

    /**
     * decorationId fills the path segment, and a list of ShopDecorationInfo comes back.
     */
    @GET("/shop/api/v1/shop/decorations/recommends/{decorationId}")
    Observable<HttpResponse<List<ShopDecorationInfo>>> listRecommendedDecorations(
            @Path("decorationId") long decorationId,
            @Header("language") String language,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * Props are listed by gameId and engineVersion query values. buyGameProps uses the same route
     * with PUT.
     */
    @GET("/shop/api/v1/shop/game/props")
    Observable<HttpResponse<List<GameDetailShop>>> listGameProps(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language,
            @Query("gameId") String gameId,
            @Query("engineVersion") int engineVersion);

    /**
     * The props id is a long query value while gameId stays a String, and the result is a raw
     * HttpResponse.
     */
    @PUT("/shop/api/v1/shop/game/props")
    Observable<HttpResponse> buyGameProps(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language,
            @Query("gameId") String gameId,
            @Query("propsId") long propsId);

    /**
     * version fills the path, so "v2" with typeId 5 gives /shop/api/v2/shop/decorations/5. A slash
     * inside version is percent-encoded rather than adding a segment, and a null version makes
     * Retrofit throw.
     */
    @GET("/shop/api/{version}/shop/decorations/{typeId}")
    Observable<HttpResponse<List<ShopDecorationInfo>>> listDecorationsByType(
            @Path("version") String version,
            @Path("typeId") long typeId,
            @Query("currency") int currency,
            @Header("language") String language,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * productId is a String query value, so a null productId is left out of the URL.
     */
    @PUT("/shop/api/v1/shop/user/buy/vip")
    Observable<HttpResponse<BuyVipResponse>> buyVip(
            @Query("productId") String productId,
            @Header("language") String language,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * Each id in the list becomes its own decorationId query value, so [11, 12] gives
     * decorationId=11&decorationId=12, and an empty list sends none.
     */
    @PUT("/shop/api/v1/shop/decorations/buy")
    Observable<HttpResponse<BuyDressResponse>> buyDecorations(
            @Query("decorationId") List<Long> decorationIds,
            @Header("language") String language,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    @GET("/shop/api/v1/shop/decorations/details/{decorationId}")
    Observable<HttpResponse<ShopDecorationInfo>> getDecorationDetails(
            @Path("decorationId") long decorationId,
            @Header("language") String language,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * The game purchase route lives under /shop/api/v1/pay rather than /shop/api/v1/shop.
     */
    @PUT("/shop/api/v1/pay/game/{gameId}")
    Observable<HttpResponse<BuyGameResponse>> buyGame(
            @Path("gameId") String gameId,
            @Header("language") String language,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * This buys a single item by path id. It returns a raw HttpResponse, unlike buyDecorations,
     * which returns BuyDressResponse.
     */
    @PUT("/shop/api/v1/shop/decorations/buy/{decorationId}")
    Observable<HttpResponse> buyDecoration(
            @Path("decorationId") long decorationId,
            @Header("language") String language,
            @Header("userId") long userId,
            @Header("Access-Token") String token);
}
