/*
 * Declares the Retrofit service for the game catalogue, resource and engine version checks,
 * rankings, announcements, chat rooms and ad turntables, with each call returning an RxJava
 * Observable of the shared HttpResponse wrapper. Retrofit turns each annotated method into one
 * HTTP request. @Path values fill the braces in the route, @Query values are appended to the URL,
 * and @Header values become request headers. Most calls carry the caller in a userId header and
 * the session in an Access-Token header, so a caller needs both before invoking them. The methods
 * share no state and require no order of calls on the client side.
 */
package com.lanlalin.blockymods.web;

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
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.AuthorInfo;
import com.lanlalin.greendao.entity.Dispatch;
import com.lanlalin.greendao.entity.Game;
import com.lanlalin.greendao.entity.MiniGameToken;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Instances come from a Retrofit instance's create call, and requests go to the host of the base
 * URL that Retrofit was built with. Because every route here starts with a slash, it replaces any
 * path that base URL carries.
 */
public interface GameApi {
    /**
     * Every argument is a primitive or a String, so the numbers are always sent: pageNo 1 and
     * pageSize 20 yield pageNo=1&pageSize=20. A null orderType or order is left out of the query,
     * and a null language or token leaves out that header.
     */
    @GET("/game/api/v1/games")
    Observable<HttpResponse<PageData<Game>>> listGames(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("orderType") String orderType,
            @Query("typeId") long typeId,
            @Query("order") String order,
            @Query("isPublish") int isPublish,
            @Header("language") String language,
            @Header("appVersion") int appVersion,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * The int version is sent under the query key ver. Renaming the Java parameter changes nothing
     * on the wire, while changing the annotation string does.
     */
    @GET("/game/api/v1/games/resource/version")
    Observable<HttpResponse<ResCheckEntity>> checkResVersion(
            @Query("ver") int version,
            @Query("platform") String platform,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * engineVersion and resVersion are long here, while getGameResources sends the same query
     * names as int. Values above Integer.MAX_VALUE can only go out through this call.
     */
    @GET("/game/api/v1/games/app-engine/upgrade")
    Observable<HttpResponse<AppEngineUpgradeResponse>> getAppEngineUpgrade(
            @Query("engineVersion") long engineVersion,
            @Query("resVersion") long resVersion,
            @Query("gameType") String gameType,
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language);

    /**
     * teamId fills the path segment, so 42 gives /game/api/v1/games/team/member/42.
     */
    @GET("/game/api/v1/games/team/member/{teamId}")
    Observable<HttpResponse<List<AuthorInfo>>> listTeamMembers(
            @Path("teamId") long teamId,
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language);

    /**
     * The PUT carries no body, path value or query, only the three headers. The data comes back as
     * a Long.
     */
    @PUT("/game/api/v1/game/record/ads")
    Observable<HttpResponse<Long>> recordAds(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language);

    /**
     * appVersion goes in the query here. listGames and listRecommendedGames send it as a header
     * instead.
     */
    @GET("/game/api/v1/games/all/open/party")
    Observable<HttpResponse<List<AllGameIdInfo>>> listAllOpenPartyGames(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language,
            @Query("appVersion") int appVersion);

    /**
     * The user id appears only in the path here and no userId header is sent, only the token and
     * language. The data maps String keys to Integer values.
     */
    @GET("/game/api/v1/games/update/list/{userId}")
    Observable<HttpResponse<Map<String, Integer>>> listGameUpdates(
            @Path("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language,
            @Query("oldEngineVersion") int oldEngineVersion,
            @Query("newEngineVersion") int newEngineVersion);

    /**
     * This route lives under /gameaide rather than /game. The user and game ids each appear twice,
     * once as a header or path value and once as a query value, and they come from separate
     * parameters that can differ: the path uses gameId while the query uses rankGameId.
     */
    @GET("/gameaide/api/v1/rank/user/{gameId}")
    Observable<HttpResponse<GameLevelInfo>> getGameLevelRank(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Path("gameId") String gameId,
            @Query("userId") long rankUserId,
            @Query("gameId") String rankGameId,
            @Query("type") String type);

    /**
     * gameId is sent as a header rather than as a path or query value, so a null gameId leaves the
     * header out.
     */
    @GET("/game/api/v1/games/announcement/info")
    Observable<HttpResponse<SystemAnnouncementInfo>> getGameAnnouncement(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language,
            @Header("gameId") String gameId,
            @Header("appVersion") int appVersion);

    /**
     * type is a free String query value, and a null type is dropped from the URL.
     */
    @GET("/game/api/v1/games/{gameId}/uses/rank")
    Observable<HttpResponse<CampaignRank>> getCampaignUsesRank(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language,
            @Path("gameId") String gameId,
            @Query("type") String type);

    /**
     * This is the paged counterpart of getCampaignUsesRank, with the entries wrapped in RankInfo
     * parameterised with CampaignRank.
     */
    @GET("/game/api/v1/games/{gameId}/rank")
    Observable<HttpResponse<RankInfo<CampaignRank>>> getCampaignRank(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language,
            @Path("gameId") String gameId,
            @Query("type") String type,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * The route starts at /v1/game-res, outside the /game/api prefix used elsewhere in this
     * interface, but it still resolves against the same base URL.
     */
    @GET("/v1/game-res")
    Observable<HttpResponse<GameResInfo>> getGameResources(
            @Query("gameType") String gameType,
            @Query("engineVersion") int engineVersion,
            @Query("resVersion") int resVersion,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * language is a query value here rather than a header, unlike most listing calls in this
     * interface.
     */
    @GET("/game/api/v1/games/ugc")
    Observable<HttpResponse<PageData<Game>>> listUgcGames(
            @Query("language") String language,
            @Query("pageSize") int pageSize,
            @Query("pageNo") int pageNo,
            @Query("os") String os,
            @Header("appVersion") int appVersion,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * This v2 route returns a plain List rather than PageData, so there are no page parameters.
     */
    @GET("/game/api/v2/games/recommendation")
    Observable<HttpResponse<List<Game>>> listRecommendedGames(
            @Header("language") String language,
            @Header("appVersion") int appVersion,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * The raw HttpResponse has no type argument, so the converter decides how the data field is
     * read. engineVersion is a String, while newEngineVersion is an int.
     */
    @PUT("/game/api/v1/games/engine")
    Observable<HttpResponse> updateEngineVersion(
            @Query("engineVersion") String engineVersion,
            @Query("newEngineVersion") int newEngineVersion,
            @Header("CloudFront-Viewer-Country") String country,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * typeId is a String query value here, while listGames sends a long under the same key.
     */
    @GET("/game/api/v2/game/auth")
    Observable<HttpResponse<MiniGameToken>> getMiniGameAuth(
            @Query("typeId") String typeId,
            @Query("targetId") long targetId,
            @Query("gameVersion") int gameVersion,
            @Header("CloudFront-Viewer-Country") String country,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * gameId is percent-encoded into the path, so a slash inside it does not add a segment. The
     * data comes back as an Integer.
     */
    @PUT("/game/api/v1/games/{gameId}/appreciation")
    Observable<HttpResponse<Integer>> appreciateGame(
            @Path("gameId") String gameId,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    @GET("/game/api/v1/games/config/app/{gameId}")
    Observable<HttpResponse<PartyCreateGameConfig>> getPartyCreateGameConfig(
            @Path("gameId") String gameId,
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language);

    /**
     * isNew is an int query value, so passing 1 gives isNew=1.
     */
    @GET("/game/api/v1/games/update/tip/info/app/{gameId}")
    Observable<HttpResponse<GameUpdateContentInfo>> getGameUpdateTip(
            @Path("gameId") String gameId,
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language,
            @Query("engineVersion") int engineVersion,
            @Query("isNew") int isNew);

    /**
     * This is the paged counterpart of listRecommendedGames, narrowed by the type query value.
     */
    @GET("/game/api/v2/games/recommendation/type")
    Observable<HttpResponse<PageData<Game>>> listRecommendedGamesByType(
            @Header("language") String language,
            @Query("type") String type,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("os") String os,
            @Header("appVersion") int appVersion,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    @GET("/game/api/v1/games/warmup/{gameId}/languages/{language}")
    Observable<HttpResponse<GameWarmUpResponse>> getGameWarmUp(
            @Path("gameId") String gameId,
            @Path("language") String language,
            @Header("appVersion") int appVersion,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * This is the v1 fetch of one game. getGameV2 differs only in its route and in adding
     * appVersion as a query value.
     */
    @GET("/game/api/v1/games/{gameId}")
    Observable<HttpResponse<Game>> getGame(
            @Path("gameId") String gameId,
            @Header("language") String language,
            @Header("userId") long userId,
            @Header("Access-Token") String tokenId);

    @GET("/game/api/v2/games/{gameId}")
    Observable<HttpResponse<Game>> getGameV2(
            @Path("gameId") String gameId,
            @Header("language") String language,
            @Header("userId") long userId,
            @Header("Access-Token") String tokenId,
            @Query("appVersion") int appVersion);

    /**
     * type fills a path segment, and the result is a whole list rather than a page.
     */
    @GET("/game/api/v1/games/list/{type}")
    Observable<HttpResponse<List<Game>>> listGamesByType(
            @Path("type") String type,
            @Query("os") String os,
            @Header("language") String language,
            @Header("appVersion") int appVersion,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * This call sends x-shahe-uid and x-shahe-token instead of userId and Access-Token. It posts
     * the map as the body, serialized by the Retrofit converter, to /v1/dispatch outside the
     * /game/api prefix.
     */
    @POST("/v1/dispatch")
    Observable<HttpResponse<Dispatch>> dispatchGame(
            @Body Map<String, Object> map,
            @Header("x-shahe-uid") long userId,
            @Header("x-shahe-token") String tokenId);

    /**
     * The response type matches getGameAnnouncement, but no gameId header is sent.
     */
    @GET("/game/api/v1/games/stop/announcement/info")
    Observable<HttpResponse<SystemAnnouncementInfo>> getStopAnnouncement(
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language,
            @Header("appVersion") int appVersion);

    @GET("/game/api/v1/games/playlist/recently")
    Observable<HttpResponse<List<Game>>> listRecentlyPlayedGames(
            @Header("language") String language,
            @Header("appVersion") int appVersion,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * This POST sends the room name as a query value and has no body.
     */
    @POST("/game/api/v1/game/chat/room")
    Observable<HttpResponse<ChatRoomResponse>> createChatRoom(
            @Query("roomName") String roomName,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * GET here and the PUT in updateGameTurntable share the same turntable route, and the method
     * decides which call is made.
     */
    @GET("/game/api/v1/game/{gameId}/turntable")
    Observable<HttpResponse<List<AdsTurntableInfo>>> getGameTurntable(
            @Path("gameId") String gameId,
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language);

    /**
     * The room is named by the roomId query value, and the result is a raw HttpResponse.
     */
    @DELETE("/game/api/v1/game/chat/room")
    Observable<HttpResponse> deleteChatRoom(
            @Query("roomId") String roomId,
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * This PUT has no body, and its data comes back as a Long.
     */
    @PUT("/game/api/v1/game/{gameId}/turntable")
    Observable<HttpResponse<Long>> updateGameTurntable(
            @Path("gameId") String gameId,
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language);

    /**
     * The props data comes back as a single String.
     */
    @GET("/game/api/v1/game/{gameId}/turntable/props")
    Observable<HttpResponse<String>> getTurntableProps(
            @Path("gameId") String gameId,
            @Header("userId") long userId,
            @Header("Access-Token") String token,
            @Header("language") String language);
}
