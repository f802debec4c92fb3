/*
 * Declares the tribe HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * runtime, and each method describes only the verb, path, query, path and header values of one
 * request. Every method returns an RxJava 1 Observable of HttpResponse, which Retrofit's Rx
 * adapter makes cold: no request is sent until a caller subscribes, and each new subscription
 * sends it again. Apart from getTribeIntroduction, which reads a config file with no headers, each
 * call carries the caller's identity in the userId, language and Access-Token headers. Paged
 * endpoints take pageNo and pageSize and answer with PageData; methods declared with a raw
 * HttpResponse leave the payload type unstated.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.blockymods.entity.ClanResponse;
import com.lanlalin.blockymods.entity.RankInfo;
import com.lanlalin.blockymods.entity.RequestJoinTribe;
import com.lanlalin.blockymods.entity.TribeBanner;
import com.lanlalin.blockymods.entity.TribeClanRequest;
import com.lanlalin.blockymods.entity.TribeDetail;
import com.lanlalin.blockymods.entity.TribeDonationHistory;
import com.lanlalin.blockymods.entity.TribeDonationInfo;
import com.lanlalin.blockymods.entity.TribeDonationResponse;
import com.lanlalin.blockymods.entity.TribeMessage;
import com.lanlalin.blockymods.entity.TribeNoticeGet;
import com.lanlalin.blockymods.entity.TribeNoticePost;
import com.lanlalin.blockymods.entity.TribeRank;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.blockymods.entity.TribeTask;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.entity.TribeMember;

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

public interface TribeService {

    /**
     * 获取部落介绍
     */
    @GET("/config/files/blockymods-tribe-introduction")
    Observable<HttpResponse<List<TribeBanner>>> getTribeIntroduction();

    /**
     * 免费验证
     */
    @PUT("/clan/api/v1/clan/free/verification")
    Observable<HttpResponse<ClanResponse>> verifyFree(@Query("freeVerify") int id,
                                                      @Header("language") String language,
                                                      @Header("userId") long userId,
                                                      @Header("Access-Token") String accessToken);

    /**
     * 部落捐赠
     */
    @POST("/clan/api/v1/clan/tribe/donation")
    Observable<HttpResponse<TribeDonationResponse>> donateToTribe(@Header("userId") long userId,
                                                                  @Query("currency") int currency,
                                                                  @Query("quantity") int quantity,
                                                                  @Header("language") String language,
                                                                  @Header("Access-Token") String accessToken);

    /**
     * 获取个人部落任务
     */
    @GET("/clan/api/v1/clan/personal/tasks")
    Observable<HttpResponse<TribeTask>> getPersonalTasks(@Header("userId") long userId,
                                                         @Query("type") int type,
                                                         @Header("language") String language,
                                                         @Header("Access-Token") String accessToken);


    /**
     * 修改成员类型
     *
     * @param otherId 其他用户id
     * @param type    用户类型
     */
    @PUT("/clan/api/v1/clan/tribe/member")
    Observable<HttpResponse> updateMemberType(@Header("userId") long userId,
                                              @Query("otherId") long otherId, @Query("type") int type,
                                              @Header("language") String language,
                                              @Header("Access-Token") String accessToken);

    /**
     * 获取部落详细信息
     *
     * @param clanId 部落id
     */
    @GET("/clan/api/v1/clan/tribe")
    Observable<HttpResponse<TribeDetail>> getTribeDetail(@Header("userId") long userId,
                                                         @Query("clanId") long clanId,
                                                         @Header("language") String language,
                                                         @Header("Access-Token") String accessToken);

    /**
     * 申请加入部落
     *
     * @param requestJoinTribe requestJoinTribe 请求参数
     * @param language         language
     * @param accessToken      accessToken
     */
    @POST("/clan/api/v1/clan/tribe/member")
    Observable<HttpResponse> joinTribe(@Header("userId") long userId,
                                       @Body RequestJoinTribe requestJoinTribe,
                                       @Header("language") String language,
                                       @Header("Access-Token") String accessToken);

    /**
     * 更新部落信息
     */
    @PUT("/clan/api/v1/clan/tribe")
    Observable<HttpResponse<TribeClanRequest>> updateTribe(@Header("userId") long userId,
                                                            @Body TribeClanRequest tribeClanRequest,
                                                            @Header("language") String language,
                                                            @Header("Access-Token") String accessToken);

    /**
     * 更新告示板
     */
    @POST("/clan/api/v1/clan/tribe/bulletin")
    Observable<HttpResponse> postTribeNotice(@Header("userId") long userId,
                                             @Body TribeNoticePost tribeNoticePost,
                                             @Header("language") String language,
                                             @Header("Access-Token") String accessToken);


    /**
     * 搜索部落
     *
     * @param clanName 部落名字
     * @param pageNo   页码
     * @param pageSize size
     * @param language 语言
     */
    @GET("/clan/api/v1/clan/tribe/blurry/info")
    Observable<HttpResponse<PageData<TribeRecommendation>>> searchTribes(@Header("userId") long userId,
                                                                         @Query("clanName") String clanName,
                                                                         @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Header("language") String language,
                                                                         @Header("Access-Token") String accessToken);

    /**
     * 获取部落商店装饰物品列表
     *
     * @param type      类型
     * @param pageIndex 页码
     * @param pageSize  pageSize
     */
    @GET("/clan/api/v1/clan/decorations/{typeId}")
    Observable<HttpResponse<PageData<TribeShopPageList>>> getTribeShopItems(@Header("userId") long userId,
                                                                            @Header("language") String language,
                                                                            @Path("typeId") long type,
                                                                            @Query("pageNo") int pageIndex,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Header("Access-Token") String accessToken);

    /**
     * 创建部落
     */
    @POST("/clan/api/v1/clan/tribe")
    Observable<HttpResponse<TribeClanRequest>> createTribe(@Header("userId") long userId,
                                                           @Header("language") String language,
                                                           @Body TribeClanRequest request,
                                                           @Header("Access-Token") String accessToken);

    /**
     * 获取部落推荐
     */
    @GET("/clan/api/v1/clan/tribe/recommendation")
    Observable<HttpResponse<List<TribeRecommendation>>> getTribeRecommendations(@Header("userId") long userId,
                                                                                @Header("language") String language,
                                                                                @Header("Access-Token") String accessToken);


    /**
     * 获取用户排名
     *
     * @param type     rank类型
     * @param language 语言
     */
    @GET("/clan/api/v1/clan/user/rank")
    Observable<HttpResponse<TribeRank>> getTribeRank(@Header("userId") long userId,
                                                     @Query("type") String type,
                                                     @Header("language") String language,
                                                     @Header("Access-Token") String accessToken);

    /**
     * 部落装饰购买
     *
     * @param language      语言
     * @param decorationIds decorationIds列表
     */
    @PUT("/clan/api/v1/clan/decorations/purchase")
    Observable<HttpResponse> purchaseDecorations(@Header("userId") long userId,
                                                 @Header("language") String language,
                                                 @Query("decorationId") String[] decorationIds,
                                                 @Header("Access-Token") String accessToken);

    /**
     * 邀请好友加入部落
     */
    @POST("/clan/api/v1/clan/tribe/member/invite")
    Observable<HttpResponse> inviteFriends(@Header("userId") long userId,
                                           @Query("friendIds") String[] friendIds,
                                           @Query("msg") String msg,
                                           @Header("language") String language,
                                           @Header("Access-Token") String accessToken);


    /**
     * 获取捐赠历史记录
     *
     * @param pageNo   页码
     * @param pageSize size
     */
    @GET("/clan/api/v1/clan/tribe/donation/history")
    Observable<HttpResponse<PageData<TribeDonationHistory>>> getDonationHistory(@Header("userId") long userId,
                                                                                @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize,
                                                                                @Header("language") String language,
                                                                                @Header("Access-Token") String accessToken);

    /**
     * 获取部落任务
     */
    @GET("/clan/api/v1/clan/tasks")
    Observable<HttpResponse<TribeTask>> getTribeTasks(@Header("userId") long userId,
                                                      @Query("type") int type,
                                                      @Header("language") String language,
                                                      @Header("Access-Token") String accessToken);


    /**
     * 修改任務
     */
    @PUT("/clan/api/v1/clan/tasks")
    Observable<HttpResponse> updateTask(@Header("userId") long userId,
                                        @Query("id") long id,
                                        @Query("type") int type,
                                        @Header("language") String language,
                                        @Header("Access-Token") String accessToken);

    /**
     * 离开部落
     */
    @DELETE("/clan/api/v1/clan/tribe/member")
    Observable<HttpResponse> leaveTribe(@Header("userId") long userId,
                                        @Query("clanId") long clanId,
                                        @Header("language") String language,
                                        @Header("Access-Token") String accessToken);


    /**
     * 获取部落排名
     *
     * @param type     rank类型
     * @param pageNo   页码
     * @param pageSize size
     */
    @GET("/clan/api/v1/clan/rank")
    Observable<HttpResponse<RankInfo<TribeRank>>> getRankList(@Header("userId") long userId,
                                                              @Query("type") String type,
                                                              @Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize,
                                                              @Header("language") String language,
                                                              @Header("Access-Token") String accessToken);

    /**
     * 获取部落成员
     */
    @GET("/clan/api/v1/clan/tribe/member")
    Observable<HttpResponse<List<TribeMember>>> getTribeMembers(@Header("userId") long userId,
                                                                @Header("language") String language,
                                                                @Header("Access-Token") String accessToken);


    /**
     * 接受任务
     */
    @PUT("/clan/api/v1/clan/tasks/accept")
    Observable<HttpResponse> acceptTask(@Header("userId") long userId,
                                        @Query("id") long id,
                                        @Query("type") int type,
                                        @Header("language") String language,
                                        @Header("Access-Token") String accessToken);

    /**
     * 删除部落
     */
    @DELETE("clan/api/v1/clan/tribe")
    Observable<HttpResponse> deleteTribe(@Header("userId") long userId,
                                         @Query("clanId") long idx,
                                         @Header("language") String language,
                                         @Header("Access-Token") String accessToken);

    /**
     * 获取部落基础信息
     */
    @GET("/clan/api/v1/clan/tribe/base")
    Observable<HttpResponse<TribeDetail>> getTribeBase(@Header("userId") long userId,
                                                       @Header("language") String language,
                                                       @Header("Access-Token") String accessToken);

    /**
     * 踢人
     */
    @DELETE("/clan/api/v1/clan/tribe/member/remove")
    Observable<HttpResponse> removeMember(@Header("userId") long userId,
                                          @Query("otherId") long otherId,
                                          @Header("language") String language,
                                          @Header("Access-Token") String accessToken);

    /**
     * 获取部落消息
     */
    @GET("/clan/api/v1/clan/tribe/member/message")
    Observable<HttpResponse<List<TribeMessage>>> getTribeMessages(@Header("userId") long userId,
                                                                  @Header("language") String language,
                                                                  @Header("Access-Token") String accessToken);


    /**
     * 加入部落同意
     */
    @PUT("/clan/api/v1/clan/tribe/member/agreement")
    Observable<HttpResponse> acceptMemberJoin(@Header("userId") long userId,
                                              @Query("otherId") long otherId,
                                              @Header("language") String language,
                                              @Header("Access-Token") String accessToken);


    /**
     * 获取告示板
     */
    @GET("/clan/api/v1/clan/tribe/bulletin")
    Observable<HttpResponse<TribeNoticeGet>> getTribeNotice(@Header("userId") long userId,
                                                            @Header("language") String language,
                                                            @Header("Access-Token") String accessToken);
    /**
     * 加入部落拒绝
     */
    @PUT("/clan/api/v1/clan/tribe/member/rejection")
    Observable<HttpResponse> rejectMemberJoin(@Header("userId") long userId,
                                              @Query("otherId") long otherId,
                                              @Header("language") String language,
                                              @Header("Access-Token") String accessToken);

    /**
     * 获取部落捐赠信息
     */
    @GET("/clan/api/v1/clan/tribe/donation")
    Observable<HttpResponse<TribeDonationInfo>> getDonationInfo(@Header("userId") long userId,
                                                                @Header("language") String language,
                                                                @Header("Access-Token") String accessToken);


    /**
     * 接受邀請
     */
    @PUT("/clan/api/v1/clan/tribe/member/agreement/invitation")
    Observable<HttpResponse> acceptInvitation(@Header("userId") long userId,
                                              @Query("id") long id,
                                              @Header("language") String language,
                                              @Header("Access-Token") String accessToken);


    /**
     * 返回部落id
     */
    @GET("/clan/api/v1/clan/tribe/id")
    Observable<HttpResponse<String>> getTribeId(@Header("userId") long userId,
                                                @Header("language") String language,
                                                @Header("Access-Token") String accessToken);

    /**
     * 拒絕邀请
     */
    @PUT("/clan/api/v1/clan/tribe/member/rejection/invitation")
    Observable<HttpResponse> rejectInvitation(@Header("userId") long userId,
                                              @Query("id") long id,
                                              @Header("language") String language,
                                              @Header("Access-Token") String accessToken);


    /**
     * 部落货币数量
     */
    @GET("/clan/api/v1/clan/tribe/currency")
    Observable<HttpResponse<Long>> getTribeCurrency(@Header("userId") long userId,
                                                    @Header("language") String language,
                                                    @Header("Access-Token") String accessToken);
}
