/*
 * Declares the user account, login, reward, reporting and remote config endpoints as a Retrofit
 * interface. Each method returns a cold RxJava 1 Observable of HttpResponse that is sent only on
 * subscription. The methods fall into three credential groups. The config-file reads and form- or
 * query-only calls such as loginAccount, registerAccount, resetPasswordByPhone, sendRefundSms and
 * uploadMacId send no identity headers. Most others send the caller in the userId and Access-Token
 * headers. appLogin, getAuthToken and renewAuthToken sign with the bmg-device-id and bmg-sign
 * headers, and setPassword sends both sets. Several endpoints name a target user in the path and
 * the calling user in a header, so the two ids are passed separately even when equal.
 */
package com.lanlalin.blockymods.web;

import com.lanlalin.blockymods.entity.AdsSignReward;
import com.lanlalin.blockymods.entity.AppConfig;
import com.lanlalin.blockymods.entity.BuyGameResponse;
import com.lanlalin.blockymods.entity.BuyVipEntity;
import com.lanlalin.blockymods.entity.ChangePasswordForm;
import com.lanlalin.blockymods.entity.DailyAdsTaskInfo;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.blockymods.entity.DeviceIdEntity;
import com.lanlalin.blockymods.entity.DressAdsInfo;
import com.lanlalin.blockymods.entity.DressAdsReward;
import com.lanlalin.blockymods.entity.EmailBindForm;
import com.lanlalin.blockymods.entity.LatestVersion;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.entity.ModifyNameFreeResponse;
import com.lanlalin.blockymods.entity.PhoneBindForm;
import com.lanlalin.blockymods.entity.RechargeEntity;
import com.lanlalin.blockymods.entity.ReportRequest;
import com.lanlalin.blockymods.entity.SetPasswordForm;
import com.lanlalin.blockymods.entity.ShareRewardEntity;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.greendao.entity.BannerEntity;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.greendao.entity.Visitor;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserService {

    /**
     * 检查版本信息
     */
    @GET("/config/files/blockymods-check-version")
    Observable<HttpResponse<LatestVersion>> getLatestVersion();

    /**
     * 更新用户任务
     *
     * @param userId 用户id
     * @param type   任务类型
     */
    @PUT("/user/api/v1/users/tasks/{type}")
    Observable<HttpResponse<RechargeEntity>> updateUserTask(@Path("type") int type,
                                                            @Header("userId") Long userId,
                                                            @Header("Access-Token") String accessToken);


    /**
     * 获取常玩的游戏
     *
     * @param type      数量
     * @param headerId  请求头参数userId
     * @param userId    要获取的用户id
     * @param language  语言
     * @param authToken token
     */
    @GET("/user/api/v1/data/frequently/game/{userId}")
    Observable<HttpResponse<List<String>>> getFrequentGames(@Path("userId") long userId,
                                                            @Query("count") int type,
                                                            @Header("userId") Long headerId,
                                                            @Header("Access-Token") String authToken,
                                                            @Header("language") String language);

    /**
     * 领取看广告任务的奖励
     *
     * @param userId 用户id
     */
    @PUT("/user/api/v1/users/{userId}/daily/tasks/ads")
    Observable<HttpResponse<RechargeEntity>> claimDailyAdsTask(@Path("userId") long userId,
                                                               @Header("userId") Long headerId,
                                                               @Header("Access-Token") String authToken);

    /**
     * 修改密码
     */
    @POST("/user/api/v1/user/password/modify")
    Observable<HttpResponse> changePassword(@Body ChangePasswordForm form,
                                            @Header("userId") Long headerId,
                                            @Header("Access-Token") String authToken);

    /**
     * 更新登录设备id
     *
     * @param bind DeviceIdEntity
     */
    @PUT("/user/api/v1/user/device/id")
    Observable<HttpResponse> updateDeviceId(@Body DeviceIdEntity bind,
                                            @Header("userId") Long headerId,
                                            @Header("Access-Token") String authToken);


    /**
     * Sends the EmailBindForm as the request body, converted by the Retrofit instance's converter,
     * with the caller in headers. addEmail instead carries the address in the path, and
     * unbindEmail removes it by user id in the path.
     */
    @POST("/user/api/v1/users/bind/email")
    Observable<HttpResponse> bindEmail(@Body EmailBindForm emailBindForm,
                                       @Header("userId") Long headerId,
                                       @Header("Access-Token") String authToken);

    /**
     * 游客登录
     *
     * @param form 设备信息 LoginRegisterAccountForm
     */
    @POST("/user/api/v1/visitor")
    Observable<HttpResponse<Visitor>> visitorLogin(@Body LoginRegisterAccountForm form);


    /**
     * Unlike loginAccount, which sends only the form, this login adds the bmg-device-id and
     * bmg-sign headers and sends no userId or Access-Token header; a null deviceId or sign is
     * dropped from the request rather than sent empty.
     */
    @POST("/user/api/v1/app/login")
    Observable<HttpResponse<User>> appLogin(@Body LoginRegisterAccountForm form,
                                            @Header("bmg-device-id") String deviceId,
                                            @Header("bmg-sign") String sign);

    /**
     * 忘记密码
     *
     * @param phoneBindForm PhoneBindForm
     */
    @POST("/user/api/v1/user/password")
    Observable<HttpResponse> resetPasswordByPhone(@Body PhoneBindForm phoneBindForm);

    /**
     * 绑定手机号
     *
     * @param form PhoneBindForm
     */
    @POST("/user/api/v1/user/bind/phone")
    Observable<HttpResponse> bindPhone(@Body PhoneBindForm form,
                                       @Header("userId") Long headerId,
                                       @Header("Access-Token") String authToken);

    /**
     * 设置密码
     *
     * @param form SetPasswordForm
     */
    @POST("/user/api/v1/app/set-password")
    Observable<HttpResponse> setPassword(@Body SetPasswordForm form,
                                         @Header("bmg-device-id") String deviceId,
                                         @Header("bmg-sign") String sign,
                                         @Header("userId") Long headerId,
                                         @Header("Access-Token") String authToken);

    /**
     * 用户注册
     **/
    @POST("/user/api/v1/user/register")
    Observable<HttpResponse<User>> registerUser(@Body User user,
                                                @Header("userId") Long headerId,
                                                @Header("Access-Token") String authToken);

    /**
     * 解绑邮箱
     *
     * @param userId 要解绑的用户id
     */
    @DELETE("/user/api/v1/users/{userId}/emails")
    Observable<HttpResponse> unbindEmail(@Path("userId") Long userId,
                                         @Header("userId") Long headerId,
                                         @Header("Access-Token") String authToken);


    /**
     * 领取完善信息奖励
     */
    @POST("/user/api/v1/users/prefect/info/reward/{userId}")
    Observable<HttpResponse<BuyGameResponse>> claimPerfectReward(@Path("userId") Long userId,
                                                                 @Header("userId") Long headerId,
                                                                 @Header("Access-Token") String accessToken,
                                                                 @Header("language") String language);

    /**
     * 获取免费的改名次数
     *
     * @param headerId   请求头参数userId
     * @param authToken  token
     */
    @GET("/user/api/v1/user/nickName/free")
    Observable<HttpResponse<ModifyNameFreeResponse>> getFreeNickNameInfo(@Header("userId") Long headerId,
                                                                         @Header("Access-Token") String authToken);


    /**
     * 获取签到信息
     *
     * @param userId  用户id
     * @param headerId  请求头参数userId
     * @param authToken token
     * @param language  语言
     */
    @GET("/user/api/v2/users/{userId}/daily/sign/in")
    Observable<HttpResponse<Map<String, DailySignInfo>>> getDailySignInfo(@Path("userId") Long userId,
                                                                          @Header("language") String language,
                                                                          @Header("userId") Long headerId,
                                                                          @Header("Access-Token") String authToken);

    /**
     * 获取授权token
     */
    @GET("/user/api/v1/app/auth-token")
    Observable<HttpResponse<AuthTokenResponse>> getAuthToken(@Header("bmg-user-id") Long bmgUserId,
                                                             @Header("bmg-device-id") String deviceId,
                                                             @Header("bmg-sign") String sign);

    /**
     * 上报
     *
     * @param headerId   请求头参数userId
     * @param authToken  token
     * @param language   语言
     * @param reportRequest 上报数据
     */
    @POST("/user/api/v1/report/push")
    Observable<HttpResponse> reportEvent(@Header("userId") Long headerId,
                                         @Header("Access-Token") String authToken,
                                         @Header("language") String language,
                                         @Body ReportRequest reportRequest);

    /**
     * 发送待验证地址
     *
     * @param email 邮箱地址
     */
    @POST("/user/api/v1/emails/password/reset")
    Observable<HttpResponse> sendPasswordResetEmail(@Query("email") String email);


    /**
     * 绑定邮箱
     *
     * @param email     邮箱地址
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @POST("/user/api/v1/emails/{email}")
    Observable<HttpResponse> addEmail(@Path("email") String email,
                                      @Header("userId") Long headerId,
                                      @Header("Access-Token") String authToken);

    /**
     * 刷新token
     */
    @POST("/user/api/v1/app/renew")
    Observable<HttpResponse<AuthTokenResponse>> renewAuthToken(@Header("bmg-device-id") String deviceId, @Header("bmg-sign") String sign);


    /**
     * 发送短信验证码
     *
     * @param phone     手机号
     * @param type      短信类型
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @POST("/user/api/v1/sms/send/{phone}")
    Observable<HttpResponse> sendSmsCode(@Path("phone") String phone,
                                         @Query("type") String type,
                                         @Header("userId") Long headerId,
                                         @Header("Access-Token") String authToken);

    /**
     * 上传文件
     *
     * @param fileName  文件名
     * @param fileType  文件类型
     * @param file      上传的文件
     * @param userId    用户id
     * @param authToken token
     */
    @Multipart
    @POST("/user/api/v1/file")
    Observable<HttpResponse<String>> uploadFile(@Query("fileName") String fileName,
                                                @Query("fileType") String fileType,
                                                @Part MultipartBody.Part file,
                                                @Header("userId") Long userId,
                                                @Header("Access-Token") String authToken);

    /**
     * 获取 app配置
     */
    @GET("/config/files/blockmods-config")
    Observable<HttpResponse<AppConfig>> getAppConfig();

    /**
     * 获取广告任务信息
     *
     * @param userId 用户id
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @GET("/user/api/v1/users/{userId}/daily/tasks/ads/config")
    Observable<HttpResponse<DailyAdsTaskInfo>> getDailyAdsConfig(@Path("userId") long userId,
                                                                 @Header("userId") Long headerId,
                                                                 @Header("Access-Token") String authToken);

    /**
     * 邮箱注册
     *
     * @param form LoginRegisterAccountForm
     */
    @POST("/user/api/v1/register")
    Observable<HttpResponse<User>> registerAccount(@Body LoginRegisterAccountForm form);

    /**
     * 解绑手机号
     *
     * @param phoneBindForm PhoneBindForm
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @POST("/user/api/v1/user/unbind/phone")
    Observable<HttpResponse> unbindPhone(@Body PhoneBindForm phoneBindForm,
                                         @Header("userId") Long headerId,
                                         @Header("Access-Token") String authToken);

    /**
     * 更新用户信息
     *
     * @param form 新的用户信息
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @PUT("/user/api/v1/user/info")
    Observable<HttpResponse<User>> updateUserInfo(@Body User form,
                                                  @Header("userId") Long headerId,
                                                  @Header("Access-Token") String authToken);
    /**
     * 获取用户信息
     *
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @POST("/user/api/v1/user/details/info")
    Observable<HttpResponse<User>> getUserDetails(@Header("userId") Long headerId,
                                                  @Header("Access-Token") String authToken);

    /**
     * 签到
     *
     * @param userId 用户id
     * @param headerId  请求头参数userId
     * @param authToken token
     * @param language  语言
     */
    @PUT("/user/api/v2/users/{userId}/daily/sign/in")
    Observable<HttpResponse> signIn(@Path("userId") Long userId,
                                    @Header("language") String language,
                                    @Header("userId") Long headerId,
                                    @Header("Access-Token") String authToken);

    /**
     * 分享奖励
     *
     * @param type      分享类型
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @POST("/user/api/v1/users/sharing/reward")
    Observable<HttpResponse> claimSharingReward(@Query("type") String type,
                                                @Header("userId") Long headerId,
                                                @Header("Access-Token") String authToken);

    /**
     * 发送短信
     *
     * @param phone 手机号
     * @param type  短信类型
     */
    @POST("/user/api/v1/sms/send/refound")
    Observable<HttpResponse> sendRefundSms(@Query("phone") String phone,
                                           @Query("type") String type);

    /**
     * 修改昵称
     *
     * @param newName   新名称
     * @param oldName   原来名称
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @PUT("/user/api/v1/user/nickName")
    Observable<HttpResponse<User>> changeNickName(@Query("newName") String newName,
                                                  @Query("oldName") String oldName,
                                                  @Header("userId") Long headerId,
                                                  @Header("Access-Token") String authToken);

    /**
     * 获取分享配置信息
     */
    @GET("/config/files/blockymods-share-reward")
    Observable<HttpResponse<List<ShareRewardEntity>>> getShareRewardConfig();

    /**
     * 邮箱登录
     *
     * @param form LoginRegisterAccountForm
     */
    @POST("/user/api/v1/login")
    Observable<HttpResponse<User>> loginAccount(@Body LoginRegisterAccountForm form);

    /**
     * 获取推送id
     *
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @GET("/user/api/v1/users/device/token")
    Observable<HttpResponse<String>> getDeviceToken(@Header("userId") Long headerId,
                                                    @Header("Access-Token") String authToken);

    /**
     * 切换语言
     *
     * @param headerId      请求头参数userId
     * @param authToken     token
     * @param userId        用户id
     * @param language      语言
     */
    @POST("/user/api/v1/user/language")
    Observable<HttpResponse> updateLanguage(@Header("userId") Long headerId,
                                            @Header("Access-Token") String authToken,
                                            @Query("userId") Long userId,
                                            @Query("language") String language);
    /**
     * 请求广告配置
     *
     * @param language  语言
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @GET("/user/api/v1/clan/decoration/advertising/{userId}")
    Observable<HttpResponse<DressAdsInfo>> getDressAds(@Path("userId") Long userId,
                                                       @Header("language") String language,
                                                       @Header("userId") Long headerId,
                                                       @Header("Access-Token") String authToken);

    /**
     * 上传mac地址
     *
     * @param appType   app类型
     * @param uuid      mac地址
     */
    @POST("/user/api/v1/user/mac/id")
    Observable<HttpResponse> uploadMacId(@Query("appType") String appType,
                                         @Query("uuid") String uuid);


    /**
     * 日常更新
     *
     * @param appType   app类型
     * @param language  国家地区
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @POST("/user/api/v1/user/daily/life/info")
    Observable<HttpResponse> uploadDailyLifeInfo(@Query("appType") String appType,
                                                 @Header("language") String language,
                                                 @Header("userId") Long headerId,
                                                 @Header("Access-Token") String authToken);

    /**
     * 获取Banner配置
     */
    @GET("/config/files/blockymods-banner")
    Observable<HttpResponse<List<BannerEntity>>> getBanners();

    /**
     * 获取会员信息
     *
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @GET("/user/api/v1/user/player/info")
    Observable<HttpResponse<BuyVipEntity>> getPlayerInfo(@Header("userId") Long headerId,
                                                         @Header("Access-Token") String authToken);

    /**
     * 领取广告奖励
     *
     * @param language  国家地区
     * @param headerId  请求头参数userId
     * @param authToken token
     */
    @PUT("/user/api/v1/clan/decoration/advertising/{userId}")
    Observable<HttpResponse<DressAdsReward>> claimDressAdsReward(@Path("userId") Long userId,
                                                                 @Header("language") String language,
                                                                 @Header("userId") Long headerId,
                                                                 @Header("Access-Token") String authToken);

    /**
     * get Blocknite Banner
     */
    @GET("/config/files/blocknite-banner")
    Observable<HttpResponse<List<BannerEntity>>> getBlocknitBanners();

    /**
     * claim ads sign reparation
     *
     * @param language      language
     * @param headerId      headerId
     * @param authToken     authToken
     */
    @PUT("/user/api/v1/users/daily/sign/ads")
    Observable<HttpResponse<AdsSignReward>> claimSignAdsReward(@Header("language") String language,
                                            @Header("userId") Long headerId,
                                            @Header("Access-Token") String authToken);

    /**
     * Reads a config file with no headers and reuses LatestVersion, the same reply type as
     * getLatestVersion, so both version checks parse the same way.
     */
    @GET("/config/files/blocknite-check-version")
    Observable<HttpResponse<LatestVersion>> getBlocknitLatestVersion();

    /**
     * Fetches another config file into AppConfig, the type getAppConfig uses; like every
     * /config/files read in this interface, it takes no parameters and sends no credentials.
     */
    @GET("/config/files/blocknite-config")
    Observable<HttpResponse<AppConfig>> getBlocknitConfig();
}
