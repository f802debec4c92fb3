/*
 * Declares, as a Retrofit interface, the endpoints of the friend service. These cover sending and
 * answering friend requests, searching by nickname, paged friend and request lists, alias editing,
 * detail lookup and removal. Each method returns an RxJava Observable of HttpResponse, with friend
 * records typed as the local greenDAO Friend entity so results can be stored directly.
 * Identification always goes through the userId and Access-Token headers. Parameter order and
 * placement differ between methods: getFriends takes the paging values first, and deleteFriend
 * sends friendId as a query value while the alias and agreement calls put it in the path.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.blockymods.entity.FriendRequestAdd;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.blockymods.entity.FriendStatus;
import com.lanlalin.blockymods.entity.RecommendFriendEntity;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.Friend;

import java.util.List;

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
 * The paged calls, searchFriends, getFriends and getFriendRequests, return PageData and take
 * pageNo and pageSize as query values. getFriendDetail uses the v2 route while the rest use v1,
 * and only some methods send a language header, so callers must check each signature.
 */
public interface FriendApi {

    /**
     * 添加好友
     * @param userId 用户id
     * @param request 好友申请
     * @param tokenSign token
     */
    @POST("/friend/api/v1/friends")
    Observable<HttpResponse> addFriend(@Header("userId") long userId, @Body FriendRequestAdd request,  @Header("Access-Token") String tokenSign);
    /**
     * 搜索好友
     * @param userId 用户
     * @param nickName 昵称
     * @param pageNo 页码
     * @param pageSize 页码大小
     * @param fuzzyQuery 是否完全模糊查询
     * @param tokenSign token
     */
    @GET("/friend/api/v1/friends/info/{nickName}")
    Observable<HttpResponse<PageData<Friend>>> searchFriends(@Header("userId") long userId,
                                                             @Path("nickName") String nickName,
                                                             @Query("pageNo") int pageNo,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("fuzzyQuery") String fuzzyQuery,
                                                             @Header("Access-Token") String tokenSign);
    /**
     * 用户状态
     * @param userId 用户id
     * @param tokenSign token
     * @return 状态
     */
    @GET("/friend/api/v1/friends/status")
    Observable<HttpResponse<FriendStatus>> getFriendStatus(@Header("userId") long userId,
                                                                 @Header("Access-Token") String tokenSign,
                                                                 @Header("language") String language);

    /**
     * 获取推荐好友
     * @param userId 用户
     * @param token 用户token
     * @return 推荐好友列表
     */

    @GET("/friend/api/v1/friends/recommendation")
    Observable<HttpResponse<List<RecommendFriendEntity>>> getRecommendedFriends(@Header("userId") long userId,
                                                                                @Header("language") String lang,
                                                        @Header("Access-Token") String token);

    /**
     * 查询好友
     * @param userId 用户
     * @param token 用户的token
     * @return 好友分页信息
     */
    @GET("/friend/api/v1/friends")
    Observable<HttpResponse<PageData<Friend>>> getFriends(@Query("pageNo") int pageNo,
                                                          @Query("pageSize") int pageSize,
                                                           @Header("userId") long userId,
                                                           @Header("Access-Token") String token);
    /**
     * 获取单个好友信息
     * @return 好友信息
     */
    @GET("/friend/api/v1/friends/info/id/{id}")
    Observable<HttpResponse<Friend>> getFriendById(@Path("id") long friendId, @Header("userId") long userId, @Header("Access-Token") String tokenSign);

    /**
     * 查询好友申请
     */
    @GET("/friend/api/v1/friends/requests")
    Observable<HttpResponse<PageData<FriendRequests>>> getFriendRequests(@Header("userId") long userId,
                                                                         @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Header("Access-Token") String tokenSign,
                                                                         @Header("language") String language);
    /**
     * 设置好友备注
     * @return 设置结果
     */
    @POST("/friend/api/v1/friends/{friendId}/alias")
    Observable<HttpResponse> setFriendAlias(@Header("userId") long userId,
                                            @Path("friendId") long friendId,
                                            @Query("alias") String alias,
                                            @Header("Access-Token") String token);
    /**
     * 删除好友别名
     */
    @DELETE("/friend/api/v1/friends/{friendId}/alias")
    Observable<HttpResponse> removeFriendAlias(@Header("userId") long userId,
                                               @Path("friendId") long friendId,
                                               @Header("Access-Token") String token);
    /**
     * 好友申请同意
     */
    @PUT("/friend/api/v1/friends/{friendId}/agreement")
    Observable<HttpResponse> acceptFriendRequest(@Header("userId") long userId,
                                                 @Path("friendId") long friendId,
                                                 @Header("Access-Token") String token);
    /**
     * 好友申请拒绝
     */
    @PUT("/friend/api/v1/friends/{friendId}/rejection")
    Observable<HttpResponse> rejectFriendRequest(@Header("userId") long userId,
                                                 @Path("friendId") long friendId,
                                                 @Header("Access-Token") String token);

    /**
     * 获取好友详细信息
     */
    @GET("/friend/api/v2/friends/{friendId}")
    Observable<HttpResponse<Friend>> getFriendDetail(@Header("userId") long userId,
                                               @Path("friendId") long friendId,
                                               @Header("Access-Token") String token,
                                                     @Header("language") String lang);

    /**
     * 删除好友
     */
    @DELETE("/friend/api/v1/friends")
    Observable<HttpResponse> deleteFriend(@Header("userId") long userId, @Query("friendId") long friendId, @Header("Access-Token") String tokenSign);
}
