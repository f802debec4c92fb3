/*
 * Declares the shop's PUT request that buys the decoration named in the path, with language, user
 * id and access token sent as headers.
 */
package com.lanlalin.gameblocky.network;

import com.lanlalin.common.base.web.HttpResponse;

import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface ShopService {
    /**
     * The response is a raw HttpResponse with no data type.
     */
    @PUT("/shop/api/v1/shop/decorations/buy/{decorationId}")
    Observable<HttpResponse> buyDecoration(@Path("decorationId") long decorationId,
                                           @Header("language") String language,
                                           @Header("userId") long userId,
                                           @Header("Access-Token") String token);
}
