/*
 * Declares the two Retrofit calls behind a dispatch: an authenticated GET for a MiniGameToken and
 * a POST of dispatch parameters. Both paths begin with a slash, so Retrofit resolves them against
 * the host root of the base URL the service was created with.
 */
package com.lanlalin.gameblocky.network;

import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.MiniGameToken;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface DispatchService {
    /**
     * Country, user id and access token go as headers, and target and version as query parameters.
     */
    @GET("/game/api/v2/game/auth")
    Observable<HttpResponse<MiniGameToken>> getAuth(@Query("typeId") String typeId,
                                                    @Query("targetId") long targetId,
                                                    @Query("gameVersion") int engineVersion,
                                                    @Header("CloudFront-Viewer-Country") String country,
                                                    @Header("userId") long userId,
                                                    @Header("Access-Token") String token);


    /**
     * The params map is sent as the request body.
     */
    @POST("/v1/dispatch")
    Observable<HttpResponse<Dispatch>> postDispatch(@Body Map<String, Object> params,
                                                    @Header("x-shahe-uid") long userId,
                                                    @Header("x-shahe-token") String token);
}
