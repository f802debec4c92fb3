/*
 * Sends the user's coordinates and reads back map entries for users over one shared path, using
 * POST to send and GET to read.
 */
package com.lanlalin.blockymods.web;

import com.google.maps.android.entity.UserMapInfo;
import com.lanlalin.common.base.web.HttpResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GeoInfoApi {

    /**
     * The coordinates travel as query values rather than a body, and a double such as 31.5 is
     * written in its Java string form.
     */
    @POST("/geoinfo/api/v1/userGeoInfo")
    Observable<HttpResponse> reportUserGeoInfo(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Query("longitude")double longitude,
            @Query("latitude")double latitude);

    @GET("/geoinfo/api/v1/userGeoInfo")
    Observable<HttpResponse<List<UserMapInfo>>> getUserMapInfos(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language);
}
