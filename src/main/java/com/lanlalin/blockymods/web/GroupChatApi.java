/*
 * Declares the Retrofit service for group chats: listing, reading, creating, modifying, inviting,
 * removing members, quitting, adding mail and reading the creation price. Calls that change
 * membership or settings send a param object as the body, which the configured converter
 * serializes. Simple lookups send ids as query values. Every call sends the userId and
 * Access-Token headers and returns an Observable of HttpResponse.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.blockymods.entity.CreateGroupPrice;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupInfoParam;
import com.lanlalin.blockymods.entity.GroupInviteParam;
import com.lanlalin.blockymods.entity.GroupParam;
import com.lanlalin.blockymods.entity.GroupRemoveParam;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.widget.rv.pagerv.PageData;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;

public interface GroupChatApi {

    /**
     * pageNo and pageSize are primitives, so both are always sent, even when they are 0.
     */
    @GET("/msg/api/v1/msg/group/chat/list")
    Observable<HttpResponse<PageData<GroupInfo>>> listGroupChats(
            @Header("userId") long userId,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Header("Access-Token") String token);

    @GET("/msg/api/v1/msg/group/chat/info")
    Observable<HttpResponse<GroupInfo>> getGroupInfo(
            @Header("userId") long userId,
            @Query("groupId") long groupId,
            @Header("Access-Token") String token);

    /**
     * Quitting sends both groupId and groupName as query values, and the data is a page of
     * GroupInfo rather than a single group.
     */
    @PUT("/msg/api/v1/msg/group/chat/quit")
    Observable<HttpResponse<PageData<GroupInfo>>> quitGroupChat(
            @Header("userId") long userId,
            @Query("groupId") long groupId,
            @Query("groupName") String groupName,
            @Header("Access-Token") String token);

    /**
     * The param object is serialized whole as the body. A null body makes Retrofit throw when the
     * request is built, and the same holds for the other body calls here.
     */
    @PUT("/msg/api/v1/msg/group/chat/modify")
    Observable<HttpResponse<GroupInfo>> modifyGroupChat(
            @Header("userId") long userId,
            @Body GroupInfoParam groupInfoParam,
            @Header("Access-Token") String token);

    @POST("/msg/api/v1/msg/group/chat/add")
    Observable<HttpResponse<GroupInfo>> addGroupMembers(
            @Header("userId") long userId,
            @Body GroupInviteParam groupInviteParam,
            @Header("Access-Token") String token);

    /**
     * Creation posts a GroupParam body, and the created group comes back as GroupInfo.
     */
    @POST("/msg/api/v1/msg/group/chat")
    Observable<HttpResponse<GroupInfo>> createGroupChat(
            @Header("userId") long userId,
            @Body GroupParam groupParam,
            @Header("Access-Token") String token);

    @PUT("/msg/api/v1/msg/group/chat/kickOut")
    Observable<HttpResponse<GroupInfo>> kickOutGroupMembers(
            @Header("userId") long userId,
            @Body GroupRemoveParam removeParam,
            @Header("Access-Token") String token);

    /**
     * This call sends only headers, so no group id is needed to read the price.
     */
    @GET("/msg/api/v1/group/chat/price")
    Observable<HttpResponse<CreateGroupPrice>> getCreateGroupPrice(
            @Header("userId") long userId,
            @Header("Access-Token") String token);

    /**
     * groupId goes in the query of a POST that has no body.
     */
    @POST("/msg/api/v1/msg/group/chat/mail/add")
    Observable<HttpResponse<GroupInfo>> addGroupMail(
            @Header("userId") long userId,
            @Query("groupId") long groupId,
            @Header("Access-Token") String token);
}
