/*
 * Declares, as a Retrofit interface, the HTTP endpoints behind the in-app campaigns. These cover a
 * points-and-betting event with tasks, point rewards and rankings, daily sign-in, title task
 * actions, cash treasure chests with point-level rewards, a Christmas level-up and gift exchange,
 * and a lucky turntable with a block exchange shop. Retrofit builds each request from the
 * annotations: userId, language, Access-Token and sometimes appVersion travel as headers, while
 * filters such as activityId, type or level go in the query or path. Every method returns an
 * RxJava Observable of HttpResponse, and no request is sent until it is subscribed. playTurntable
 * and playMultiTurntable post to the same path; the isMulti query value and the expected response
 * type are what separate single from multiple draws.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasLevelInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasProduct;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardHistory;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.blockymods.entity.ActivityTaskAction;
import com.lanlalin.blockymods.entity.ActivityTaskTitleList;
import com.lanlalin.blockymods.entity.CampaignBetRequest;
import com.lanlalin.blockymods.entity.CampaignGame;
import com.lanlalin.blockymods.entity.CampaignHistory;
import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.blockymods.entity.CampaignRankRewardWithTime;
import com.lanlalin.blockymods.entity.CampaignReward;
import com.lanlalin.blockymods.entity.CampaignTask;
import com.lanlalin.blockymods.entity.ChestBoxInfo;
import com.lanlalin.blockymods.entity.ChestIntegralReward;
import com.lanlalin.blockymods.entity.ChestIntegralRewardInfo;
import com.lanlalin.blockymods.entity.ChestOpenBox;
import com.lanlalin.blockymods.entity.ExchangeShopReward;
import com.lanlalin.blockymods.entity.MutilPlayRewards;
import com.lanlalin.blockymods.entity.SinglePlayReward;
import com.lanlalin.blockymods.entity.TribeBanner;
import com.lanlalin.blockymods.entity.TurntableInfo;
import com.lanlalin.blockymods.entity.TurntableStatus;
import com.lanlalin.blockymods.entity.UserSignInResponse;
import com.lanlalin.blockymods.entity.WheelShopInfo;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.widget.rv.pagerv.PageData;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 新活动接口定义
 */
public interface CampaignApi {

    /*********
     * 积分活动
     */
    // 活动积分情况
    @GET("/activity/api/v1/activity/worldCup/integral")
    @Deprecated
    Observable<HttpResponse<Integer>> getWorldCupIntegral(@Header("userId") long userId,
                                                          @Header("language") String language,
                                                          @Header("Access-Token") String tokenSign);

    // 参战游戏列表
    @GET("/activity/api/v1/activity/worldCup")
    @Deprecated
    Observable<HttpResponse<List<CampaignGame>>> getWorldCupGames(@Header("userId") long userId,
                                                                  @Header("language") String language,
                                                                  @Header("Access-Token") String tokenSign);

    // 竞猜
    @POST("/activity/api/v1/activity/worldCup")
    @Deprecated
    Observable<HttpResponse> placeWorldCupBet(@Header("userId") long userId, @Body CampaignBetRequest campaignBet,
                                              @Header("language") String language, @Header("Access-Token") String tokenSign);

    // 查看我的竞猜记录
    @GET("/activity/api/v1/activity/worldCup/history")
    @Deprecated
    Observable<HttpResponse<List<CampaignHistory>>> getWorldCupHistory(@Header("userId") long userId,
                                                                       @Header("language") String language,
                                                                       @Header("Access-Token") String tokenSign);

    // 珍贵奖励配置
    @GET("/config/files/campaign-precious-reward")
    Observable<HttpResponse<List<Integer>>> getPreciousRewardIds();

    /*********
     * 活动任务接口
     */
    // 查看全部任务
    @GET("/activity/api/v1/activity/task")
    @Deprecated
    Observable<HttpResponse<List<CampaignTask>>> getCampaignTasks(@Header("userId") long userId,
                                                                  @Header("language") String language,
                                                                  @Header("Access-Token") String tokenSign);
    // 领取任务奖励
    @PUT("/activity/api/v1/activity/task/reward")
    @Deprecated
    Observable<HttpResponse<Integer>> receiveTaskReward(@Header("userId") long userId,
                                                        @Query("id") long id,
                                                        @Header("language") String language,
                                                        @Header("Access-Token") String tokenSign);
    // 查看活动奖励列表
    @GET("/activity/api/v1/activity/user/integral/reward")
    @Deprecated
    Observable<HttpResponse<CampaignReward>> getCampaignReward(@Header("userId") long userId,
                                                               @Query("type") String type,
                                                               @Header("language") String language,
                                                               @Header("Access-Token") String tokenSign);
    // 领取活动奖励
    @PUT("/activity/api/v1/activity/user/integral/reward")
    @Deprecated
    Observable<HttpResponse> receiveIntegralReward(@Header("userId") long userId,
                                                   @Query("type") String type,
                                                   @Query("decorationId") long decorationId,
                                                   @Header("language") String language,
                                                   @Header("Access-Token") String tokenSign);

    /**
     * Fetches the calling user's own ranking entry for the points event as a single CampaignRank,
     * identified only by the userId and token headers. getIntegralRankPage below returns the
     * shared leaderboard, so the two are used together to show the list and the user's own
     * position. Like the other methods in this points section, it is marked deprecated, so new
     * screens should not depend on it.
     */
    @GET("/activity/api/v1/activity/user/integral/rank")
    @Deprecated
    Observable<HttpResponse<CampaignRank>> getUserIntegralRank(@Header("userId") long userId,
                                                                @Header("language") String language,
                                                                @Header("Access-Token") String tokenSign);
    /**
     * Returns the points leaderboard one page at a time, wrapped in PageData. Paging is driven
     * entirely by the pageNo and pageSize query values. For example, pageNo 2 with pageSize 20
     * asks the server for the second block of twenty entries, if its numbering starts at 1. The
     * first-page index and the end-of-list signal are defined by the server and the PageData type,
     * not here.
     */
    @GET("/activity/api/v1/activity/integral/rank")
    @Deprecated
    Observable<HttpResponse<PageData<CampaignRank>>> getIntegralRankPage(@Header("userId") long userId,
                                                                         @Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Header("language") String language,
                                                                         @Header("Access-Token") String tokenSign);

    // 查看我的排名奖励
    @GET("/activity/api/v1/activity/user/rank/reward")
    @Deprecated
    Observable<HttpResponse<CampaignRankRewardWithTime>> getRankRewardWithTime(@Header("userId") long userId,
                                                                               @Header("language") String language,
                                                                               @Header("Access-Token") String tokenSign);

    /********
     * 签到活动
     */
    // 查看签到信息
    @GET("/activity/api/v1/signIn")
    Observable<HttpResponse<UserSignInResponse>> getSignInInfo(@Header("language") String language, @Header("userId") long userId,
                                                               @Header("Access-Token") String tokenSign);

    /**
     * Performs the sign-in action with a POST to the same path that getSignInInfo reads with a
     * GET. The result body is a map from String keys to Integer values whose keys are set by the
     * server. The headers come in the order language, userId, token, unlike most methods in this
     * interface. Because language and tokenSign are both Strings, passing them in swapped order
     * still compiles but sends the wrong headers.
     */
    @POST("/activity/api/v1/signIn")
    Observable<HttpResponse<Map<String, Integer>>> signIn(@Header("language") String language, @Header("userId") long userId,
                                                          @Header("Access-Token") String tokenSign);
    /*****
     * 新版活动列表
     */
    // 任务列表
    @GET("/activity/api/v1/activity/action")
    Observable<HttpResponse<List<ActivityTaskAction>>> getTaskActions(@Header("userId") long userId,
                                                                      @Header("language") String language,
                                                                      @Header("Access-Token") String tokenSign,
                                                                      @Header("appVersion") int appVersion,
                                                                      @Query("titleType") String titleType);

    // 头衔列表
    @GET("/activity/api/v1/activity/title")
    Observable<HttpResponse<ActivityTaskTitleList>> getActivityTaskTitles(@Header("userId") long userId,
                                                                          @Header("language") String language,
                                                                          @Header("Access-Token") String tokenSign,
                                                                          @Header("appVersion") int appVersion);

    // 领取头衔奖励
    @POST("/activity/api/v1/receive/reward")
    Observable<HttpResponse<ActivityTaskAction>> receiveTaskAction(@Header("userId") long userId,
                                                                   @Header("language") String language,
                                                                   @Header("Access-Token") String tokenSign,
                                                                   @Query("titleType") String titleType,
                                                                   @Query("actionId") long activityTaskActionId);

    /*********
     * 现金宝箱活动
     */
    // 获取宝箱信息
    @GET("/activity/api/v1/treasure/chest")
    Observable<HttpResponse<ChestBoxInfo>> getChestBoxInfo(@Header("userId") long userId,
                                                           @Header("language") String language,
                                                           @Header("Access-Token") String tokenSign,
                                                           @Query("type") String type,
                                                           @Query("activityId") String activityId);

    // 开启宝箱
    @PUT("/activity/api/v1/treasure/chest")
    Observable<HttpResponse<ChestOpenBox>> openChestBox(@Header("userId") long userId,
                                                        @Header("language") String language,
                                                        @Header("Access-Token") String tokenSign,
                                                        @Query("type") String type,
                                                        @Query("activityId") String activityId);
    //获取积分
    @GET("/activity/api/v1/treasure/chest/integral")
    Observable<HttpResponse<Integer>> getChestIntegral(@Header("userId") long userId,
                                                        @Header("language") String language,
                                                        @Header("Access-Token") String tokenSign,
                                                        @Query("activityId") String activityId);
    // 宝箱奖励信息
    @GET("/activity/api/v1/treasure/chest/reward/info")
    Observable<HttpResponse<List<String>>> getChestRewardInfo(@Header("userId") long userId,
                                                                      @Header("language") String language,
                                                                      @Header("Access-Token") String tokenSign,
                                                                      @Query("type") String type,
                                                                      @Query("activityId") String activityId);
    //返回部落banner
    @GET("/config/files/blockymods-chest-banner")
    Observable<HttpResponse<List<TribeBanner>>> getTribeBanners();

    //获取积分奖励列表
    @GET("/activity/api/v1/treasure/chest/integral/reward")
    Observable<HttpResponse<List<ChestIntegralReward>>> getChestIntegralRewardList(@Header("userId") long userId,
                                                                                    @Header("language") String language,
                                                                                    @Header("Access-Token") String tokenSign,
                                                                                    @Query("activityId") String activityId);
    //获取某级积分奖励详情
    @GET("/activity/api/v1/treasure/chest/integral/reward/{integralNeed}")
    Observable<HttpResponse<List<ChestIntegralRewardInfo>>> getChestIntegralRewardsByLevel(@Header("userId") long userId,
                                                                    @Header("language") String language,
                                                                    @Header("Access-Token") String tokenSign,
                                                                    @Path("integralNeed") int integralNeed,
                                                                    @Query("activityId") String activityId);
    //领取某等级奖励
    @PUT("/activity/api/v1/treasure/chest/integral/reward/{integralNeed}")
    Observable<HttpResponse<ChestOpenBox>> receiveChestIntegralReward(@Header("userId") long userId,
                                                                    @Header("language") String language,
                                                                    @Header("Access-Token") String tokenSign,
                                                                    @Path("integralNeed") int integralNeed,
                                                                    @Query("isAccept") int isAccept,
                                                                    @Query("rewardId") int rewardId,
                                                                    @Query("activityId") String activityId);
    // 圣诞活动
    // 某等级圣诞老人信息
    @GET("/activity/api/v1/activity/christmas/level")
    Observable<HttpResponse<ChristmasLevelInfo>> getChristmasLevel(@Header("userId") long userId,
                                                                   @Header("language") String language,
                                                                   @Header("Access-Token") String tokenSign,
                                                                   @Query("activityId") String activityId);
    //圣诞老人升级
    @PUT("/activity/api/v1/activity/christmas/upgrade")
    Observable<HttpResponse> upgradeChristmas(@Header("userId") long userId,
                                                @Header("language") String language,
                                                @Header("Access-Token") String tokenSign,
                                                              @Query("level") int level,
                                                @Query("activityId") String activityId);

    //升级圣诞老人要求与奖励解锁状态
    @GET("/activity/api/v1/activity/christmas/upgrade")
    Observable<HttpResponse<ChristmasUpgradeInfo>> getChristmasUpgradeInfo(@Header("userId") long userId,
                                                @Header("language") String language,
                                                @Header("Access-Token") String tokenSign,
                                                              @Query("activityId") String activityId);

    //圣诞老人每级的奖励情况
    @GET("/activity/api/v1/activity/christmas/gifts")
    Observable<HttpResponse<List<ChristmasRewardInfo>>> getChristmasRewards(@Header("userId") long userId,
                                                       @Header("language") String language,
                                                       @Header("Access-Token") String tokenSign,
                                                              @Query("type") String type,
                                                              @Query("activityId") String activityId);

    //领取圣诞老人奖励
    @PUT("/activity/api/v1/activity/christmas/gifts/{level}")
    Observable<HttpResponse<ChristmasGetReward>> receiveChristmasGift(@Header("userId") long userId,
                                                       @Header("language") String language,
                                                       @Header("Access-Token") String tokenSign,
                                                       @Path("level") Integer level,
                                                                      @Query("type") String type,
                                                                      @Query("activityId") String activityId);

    //圣诞礼物领取记录
    @GET("/activity/api/v1/activity/christmas/gift/accept/history")
    Observable<HttpResponse<List<ChristmasRewardHistory>>> getChristmasRewardHistory(@Header("userId") long userId,
                                                                                     @Header("language") String language,
                                                                                     @Header("Access-Token") String tokenSign,
                                                                                     @Query("activityId") String activityId);

    //圣诞兑换商品列表
    @GET("/activity/api/v1/activity/christmas/products")
    Observable<HttpResponse<ChristmasProduct>> getChristmasProducts(@Header("userId") long userId,
                                                                    @Header("language") String language,
                                                                    @Header("Access-Token") String tokenSign,
                                                                    @Query("activityId") String activityId);

    //圣诞老人兑换礼物
    @PUT("/activity/api/v1/activity/christmas/products/{productId}")
    Observable<HttpResponse> buyChristmasProduct(@Header("userId") long userId,
                                                              @Header("language") String language,
                                                              @Header("Access-Token") String tokenSign,
                                                              @Path("productId") String productId,
                                                              @Query("activityId") String activityId);

    //大转盘
    //大转盘抽奖
    @POST("/activity/api/v1/lucky/turntable")
    Observable<HttpResponse<SinglePlayReward>> playTurntable(@Header("userId") long userId,
                                                             @Query("activityId") String activityId,
                                                             @Query("type") String type,
                                                             @Query("isMulti") int isMulti,
                                                @Header("language") String language,
                                                @Header("Access-Token") String tokenSign);
    //抽多次
    @POST("/activity/api/v1/lucky/turntable")
    Observable<HttpResponse<MutilPlayRewards>> playMultiTurntable(@Header("userId") long userId,
                                                                  @Query("activityId") String activityId,
                                                                  @Query("type") String type,
                                                                  @Query("isMulti") int isMulti,
                                                                  @Header("language") String language,
                                                                  @Header("Access-Token") String tokenSign);
    //大转盘兑换商店
    @GET("/activity/api/v1/lucky/turntable/block/reward")
    Observable<HttpResponse<WheelShopInfo>> getWheelShopInfo(@Header("userId") long userId,
                                                             @Query("activityId") String activityId,
                                                             @Query("type") String type,
                                                             @Header("language") String language,
                                                             @Header("Access-Token") String tokenSign);
    //兑换商品
    @POST("/activity/api/v1/lucky/turntable/block/reward/{needBlock}")
    Observable<HttpResponse<ExchangeShopReward>> exchangeBlockReward(@Header("userId") long userId,
                                                                     @Path("needBlock") int needBlock,
                                                                     @Query("activityId") String activityId,
                                                                     @Query("rewardId") int rewardId,
                                                                     @Query("type") String type,
                                                                     @Header("language") String language,
                                                                     @Header("Access-Token") String tokenSign);
    //获取转盘信息
    @GET("/activity/api/v1/lucky/turntable")
    Observable<HttpResponse<TurntableInfo>> getTurntableInfo(@Header("userId") long userId,
                                                             @Query("activityId") String activityId,
                                                             @Query("type") String type,
                                                             @Header("language") String language,
                                                             @Header("Access-Token") String tokenSign);

    //获取转盘界面按钮状态
    @GET("/activity/api/v1/lucky/turntable/gold/status")
    Observable<HttpResponse<TurntableStatus>> getTurntableStatus(@Header("userId") long userId,
                                                                 @Header("language") String language,
                                                                 @Header("Access-Token") String tokenSign,
                                                                 @Query("activityId") String activityId);

}
