/*
 * Declares the Retrofit contract for the app's backend. Each abstract method maps one HTTP
 * endpoint, and a Retrofit instance built elsewhere generates the implementation, so the interface
 * holds no state of its own. Every method takes a caller-supplied nonce and timestamp alongside
 * its own arguments. Every method returns an RxJava Observable wrapping a BaseResponse of the
 * expected payload type, so the Retrofit builder must have an RxJava call adapter registered. Most
 * endpoints are form-encoded POSTs whose @Field values become key=value pairs in the body. A few
 * are GETs that put @Query values in the URL, and the uploads are multipart.
 */
package com.quabeno.live.network.interception;

import com.quabeno.live.network.bean.AccountResponse;
import com.quabeno.live.network.bean.AdConfig;
import com.quabeno.live.network.bean.AdRewardInfo;
import com.quabeno.live.network.bean.AdWatchInfo;
import com.quabeno.live.network.bean.RecordingStatus;
import com.quabeno.live.network.bean.AnchorResponse;
import com.quabeno.live.network.bean.AnchorTaskList;
import com.quabeno.live.network.bean.AwardResponse;
import com.quabeno.live.network.bean.Banner;
import com.quabeno.live.network.bean.BaseResponse;
import com.quabeno.live.network.bean.BeckoningStartResponse;
import com.quabeno.live.network.bean.ConfigInfoResponse;
import com.quabeno.live.network.bean.CountryInfo;
import com.quabeno.live.network.bean.CountryResponse;
import com.quabeno.live.network.bean.CreateRoomResponse;
import com.quabeno.live.network.bean.DetailsResponse;
import com.quabeno.live.network.bean.FollowMeResponse;
import com.quabeno.live.network.bean.FollowResponse;
import com.quabeno.live.network.bean.GemInfo;
import com.quabeno.live.network.bean.GiftInfo;
import com.quabeno.live.network.bean.GiftListResponse;
import com.quabeno.live.network.bean.GiftRecordResponse;
import com.quabeno.live.network.bean.HotData;
import com.quabeno.live.network.bean.InBuyResponse;
import com.quabeno.live.network.bean.InterWalletInfo;
import com.quabeno.live.network.bean.LimitGemsResponse;
import com.quabeno.live.network.bean.LivePriceResponse;
import com.quabeno.live.network.bean.MessageVersionResponse;
import com.quabeno.live.network.bean.NineLuckyPanelInfo;
import com.quabeno.live.network.bean.NineLuckyPanelReward;
import com.quabeno.live.network.bean.NoticeInfo;
import com.quabeno.live.network.bean.NotificationMessage;
import com.quabeno.live.network.bean.OnlineUsersResponse;
import com.quabeno.live.network.bean.OrderResponse;
import com.quabeno.live.network.bean.PayPalResponse;
import com.quabeno.live.network.bean.PaymentConfigResponse;
import com.quabeno.live.network.bean.PopupInfo;
import com.quabeno.live.network.bean.Poster;
import com.quabeno.live.network.bean.PrepareRoomResponse;
import com.quabeno.live.network.bean.PriceResponse;
import com.quabeno.live.network.bean.RePayResponse;
import com.quabeno.live.network.bean.RankUser;
import com.quabeno.live.network.bean.RankUserInfo;
import com.quabeno.live.network.bean.RoomInfoResponse;
import com.quabeno.live.network.bean.RoomListResponse;
import com.quabeno.live.network.bean.RoomSeatUser;
import com.quabeno.live.network.bean.RoomTopicResponse;
import com.quabeno.live.network.bean.SeatActionResponse;
import com.quabeno.live.network.bean.SeatListResponse;
import com.quabeno.live.network.bean.SeeMeResponse;
import com.quabeno.live.network.bean.StreamStartResponse;
import com.quabeno.live.network.bean.SubscriptionResponse;
import com.quabeno.live.network.bean.TabInfo;
import com.quabeno.live.network.bean.TaskResponse;
import com.quabeno.live.network.bean.UnlockInfo;
import com.quabeno.live.network.bean.UpgradeTaskInfo;
import com.quabeno.live.network.bean.UserDetail;
import com.quabeno.live.network.bean.UserProfile;
import com.quabeno.live.network.bean.UserProfile2;
import com.quabeno.live.network.bean.VideoResponse;
import com.quabeno.live.network.bean.WalletsResponse;
import com.quabeno.live.network.bean.response.AnchorProfile;
import com.quabeno.live.network.bean.response.SignInConfigResponse;
import com.quabeno.live.network.bean.response.SignInFinishResponse;
import com.quabeno.live.network.bean.response.SignInRewardResponse;
import com.quabeno.live.network.bean.remain.BonusTaskStatusResponse;
import com.quabeno.live.ui.adsgetcoin.bean.AdsAwardConfig;
import com.quabeno.live.ui.adsgetcoin.bean.AdsCoinRecord;
import com.quabeno.live.ui.adsgetcoin.bean.AdsPlayInfo;
import com.quabeno.live.ui.home.FileInfoBean;
import com.quabeno.live.ui.me.bean.AnchorBean;
import com.quabeno.live.ui.me.bean.UserBean;
import com.quabeno.live.ui.me.bean.UserInfo;
import com.quabeno.live.ui.me.bean.WalletBill;
import com.quabeno.live.ui.me.bean.WalletInfo;
import com.quabeno.live.ui.rank.model.RankList;
import com.quabeno.live.ui.register.bean.RegisterBean;
import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMGiftList;
import com.cloud.im.http.model.IMLiveGiftList;
import com.cloud.im.model.notify.PayNotifyInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API列表
 */
public interface ServerService {

//-----------------------------公共模块----------------------------------

    /**
     * 文件管理信息
     */
    @FormUrlEncoded
    @POST("/api/v1/file/info")
    Observable<BaseResponse<FileInfoBean>> fileInfo(@Field("nonce") String nonce, @Field("timestamp") long timestamp);

    /**
     * 图片上传
     */
    @Multipart
    @POST("/api/v1/file/image")
    Observable<BaseResponse<String>> uploadImage(@Part("timestamp") String timestamp, @Part("nonce") String nonce,
                                                 @Part MultipartBody.Part file);

    /**
     * 图片上传
     */
    @Multipart
    @POST("/api/v1/file/uploadImg")
    Observable<BaseResponse<String>> uploadImg(@Part("timestamp") String timestamp, @Part("nonce") String nonce,
                                               @Part MultipartBody.Part file);

    /**
     * 语音上传
     */
    @Multipart
    @POST("/api/v1/file/uploadAudio")
    Observable<BaseResponse<String>>uploadAudio(@Part("timestamp") String timestamp, @Part("nonce") String nonce,
                                                @Part MultipartBody.Part file);

    /**
     * 视频上传
     */
    @Multipart
    @POST("/api/v1/file/uploadVideo")
    Observable<BaseResponse<String>>uploadVideo(@Part("timestamp") String timestamp, @Part("nonce") String nonce, @Part MultipartBody.Part file);

    /**
     * 日志上传
     */
    @Multipart
    @POST("/api/v1/file/uploadLog")
    Observable<BaseResponse<String>> uploadLog(@Part("timestamp") String timestamp, @Part("nonce") String nonce,@Part("userId") long userId,
                                               @Part MultipartBody.Part file);

    /**
     * 获取国家列表
     */
    @FormUrlEncoded
    @POST("/api/v1/country/list")
    Observable<BaseResponse<ArrayList<CountryResponse>>> getCountryList(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 获取主题列表
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/topic/list")
    Observable<BaseResponse<ArrayList<RoomTopicResponse>>> getTopics(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("type") int type
    );

    /**
     * 同步资源文件
     */
    @FormUrlEncoded
    @POST("/api/v1/config/resource/sync")
    Observable<BaseResponse<GiftListResponse>> syncRes(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );


    /**
     * 动态礼物资源文件
     */

    @GET("/api/v1/gift/dynamic")
    Observable<BaseResponse<List<IMGiftBean>>> syncResDynamic(@Query("nonce") String nonce,
                                                               @Query("timestamp") long timestamp
    );


    /**
     * 兑换
     */
    @FormUrlEncoded
    @POST("/api/v1/reedem/exchange")
    Observable<BaseResponse<String>> exchange(@Field("nonce") String exchange,
                                              @Field("timestamp") long timestamp,
                                              @Field("productId") int productId);

    /**
     * 兑换产品列表
     */
    @FormUrlEncoded
    @POST("/api/v1/reedem/product/list")
    Observable<BaseResponse<WalletsResponse>> reedEmProductList(@Field("nonce") String nonce,
                                                                @Field("timestamp") long timestamp);


//-----------------------------account模块----------------------------------

    /**
     * 绑定Email
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/bindEmail")
    Observable<BaseResponse<String>> addEmail(
            @Field("email") String email,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 更改用户资料
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/updateInfo")
    Observable<BaseResponse<String>> updateInfo(
            @Field("email") String email,
            @Field("imgList") String imgList,
            @Field("userName") String userName,
            @Field("voiceUrl") String voiceUrl,
            @Field("age") String age,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 更改个人简介
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/profile")
    Observable<BaseResponse<String>> profileMeAbout(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("description") String description
    );

    /**
     * 查看个人资料
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/userInfo")
    Observable<BaseResponse<UserInfo>> userInfo(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    @FormUrlEncoded
    @POST("/api/v1/users/anchor/wallet/info")
    Observable<BaseResponse<WalletInfo>> getWalletInfo(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("type") String type

    );

    @FormUrlEncoded
    @POST("/api/v1/users/anchor/wallet/bill")
    Observable<BaseResponse<ArrayList<WalletBill>>> getWalletBill(
            @Field("pageIndex") int pageSize,
            @Field("pageSize") int refreshType,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("day") String day
    );

    /**
     * Posts to the anchor online-list endpoint with only the nonce and timestamp. There are no
     * paging or filter fields, so the number and order of the AnchorResponse entries returned are
     * decided entirely by the server. Retrofit parses the payload into an ArrayList, which may be
     * empty when no anchors are listed.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/anchor/onLine/list")
    Observable<BaseResponse<ArrayList<AnchorResponse>>> getIMAnchorList(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp

    );

    /**
     * 拉黑
     */
    @FormUrlEncoded
    @POST("/api/v1/users/pullBlack")
    Observable<BaseResponse<String>> pullBlack(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("userId") long targetid,
            @Field("type") int type
    );

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("/api/v1/report/add")
    Observable<BaseResponse<String>> addReport(
            @Field("userId") long userId,
            @Field("description") String description,
            @Field("reportType") int reportType,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 添加标签
     */
    @FormUrlEncoded
    @POST("api/v1/tag/add")
    Observable<BaseResponse<String>> addTag(
            @Field("tagIds") String tagIds,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("/api/v1/concern/createConcerns")
    Observable<BaseResponse<String>> createConcerns(
            @Field("concernUserId") long anchorId,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("position") int position
    );

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("/api/v1/concern/removeConcerns")
    Observable<BaseResponse<String>> removeConcerns(
            @Field("concernUserId") long anchorId,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 获取关注的人
     */
    @FormUrlEncoded
    @POST("api/v1/concern/likedList")
    Observable<BaseResponse<ArrayList<FollowResponse>>> getFollow(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /***
     * 查看喜欢你的人
     */
    @FormUrlEncoded
    @POST("api/v1/concern/likedMeList")
    Observable<BaseResponse<FollowMeResponse>> getFollowMe(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 查看看过谁
     */
    @FormUrlEncoded
    @POST("/api/v1/concern/seeYouList")
    Observable<BaseResponse<SeeMeResponse>> getSeeYou(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize
    );


    /**
     * 获取 user 的详情信息
     */
    @FormUrlEncoded
    @POST("/api/v1/users/userInfo")
    Observable<BaseResponse<DetailsResponse>> getDetails(@Field("userId") long targetid,
                                                         @Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * Sends the boost setting as the single supportBoost field. Retrofit converts the int with
     * String.valueOf, so a value of 1 travels as supportBoost=1. The response payload is typed
     * String, so any result detail beyond BaseResponse's own fields comes back as plain text
     * rather than as a bean.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/me/updateBoost")
    Observable<BaseResponse<String>> supportBoost(@Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp,
                                                  @Field("supportBoost") int supportBoost);


    /**
     * Exchanges for VIP through the account path, not the ad path that getVIP below uses. This
     * call carries a productId, while getVIP carries nothing beyond the nonce and timestamp. The
     * productId is an int sent as text, and the payload comes back as a String.
     */
    @FormUrlEncoded
    @POST("/api/v1/account/exchange/vip")
    Observable<BaseResponse<String>> exchangeVIP(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("productId") int productId
    );

    /**
     * 获取VIP
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/exchange/vip")
    Observable<BaseResponse<ArrayList<String>>> getVIP(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );


    /**
     * 语音房间 banner 列表
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/banner/list")
    Observable<BaseResponse<Object>> getVoiceBeanner(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );


    /**
     * 搜索匹配
     */
    @FormUrlEncoded
    @POST("/api/v1/feed/fastmatch")
    Observable<BaseResponse<AnchorBean>> fastMatch(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );
    /**
     * 快速匹配
     */
    @FormUrlEncoded
    @POST("/api/v1/users/fastmatch")
    Observable<BaseResponse<UserInfo>> userFastMatch(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * Requests one page of the square rich list using pageIndex and pageSize. The element type is
     * Object, so the converter cannot bind entries to a specific bean. Each element arrives as
     * whatever generic structure the converter produces for Object, and callers must read or map
     * the fields themselves. getSquare, getGodGirlList, getSquareN and getBonus use the same
     * untyped list payload.
     */
    @FormUrlEncoded
    @POST("/api/v1/square/richList")
    Observable<BaseResponse<ArrayList<Object>>> richList(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 广场列表
     */
    @FormUrlEncoded
    @POST("/api/v1/square/list")
    Observable<BaseResponse<ArrayList<Object>>> getSquare(
            @Field("type") int type,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 热门列表
     */
    @FormUrlEncoded
    @POST("/api/v1/feed/hotList")
    Observable<BaseResponse<HotData>> getHotList(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("countryId") int countryId,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 女神墙列表
     */
    @FormUrlEncoded
    @POST("/api/v1/users/anchor/goddessWall")
    Observable<BaseResponse<ArrayList<Object>>> getGodGirlList(
            @Field("pageIndex") int pageIndex,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 广场主播列表（按国家）
     */
    @FormUrlEncoded
    @POST("/api/v1/square/anchorList")
    Observable<BaseResponse<ArrayList<Object>>> getSquareN(
            @Field("type") int type,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("countryCode") String countryCode,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 按国家获取 bonus 列表
     */
    @FormUrlEncoded
    @POST("/api/v1/square/bonusList")
    Observable<BaseResponse<ArrayList<Object>>> getBonus(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("countryCode") String countryCode,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );


    /**
     * 获取服务器配置信息
     */
    @FormUrlEncoded
    @POST("/api/v1/config/info")
    Observable<BaseResponse<ConfigInfoResponse>> configInfo(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );
//-----------------------------历史记录----------------------------------

    /**
     * 获取订单记录
     */
    @FormUrlEncoded
    @POST("/api/v1/order/list")
    Observable<BaseResponse<ArrayList<OrderResponse>>> getOrder(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize
    );

//-----------------------------用户订阅模块--------------------------------

    /**
     * 安卓支付下单
     */
    @FormUrlEncoded
    @POST("/api/v1/payment/android/createOrder")
    Observable<BaseResponse<Object>> createOrder(
            @Field("signtureData") String signtureData,
            @Field("signture") String signture,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("source") String source,
            @Field("subSource") int subSource
    );

    /**
     * paypal下单
     */
    @FormUrlEncoded
    @POST("/api/v1/payment/paypal/createOrder")
    Observable<BaseResponse<PayPalResponse>> pCreateOrder(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("productId") String productId,
            @Field("id") int id,
            @Field("source") String source,
            @Field("subSource") int subSource
    );

    /**
     * 重新下单
     */
    @FormUrlEncoded
    @POST("/api/v1/payment/repay")
    Observable<BaseResponse<RePayResponse>> repay(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("orderId") int orderId
    );

    /**
     * 订阅列表
     */
    @FormUrlEncoded
    @POST("/api/v1/product/subscription/list")
    Observable<BaseResponse<ArrayList<SubscriptionResponse>>> getSubscriptionProduct(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("type") int osType
    );

    /**
     * 限时充值
     */
    @FormUrlEncoded
    @POST("/api/v1/product/timeLimit/inBuy/list2")
    Observable<BaseResponse<LimitGemsResponse>> geTimeLimitList(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("type") int osType
    );


    /**
     * 内购商品列表
     */
    @FormUrlEncoded
    @POST("/api/v1/product/inBuy/list")
    Observable<BaseResponse<ArrayList<InBuyResponse>>> getInBuyProduct(
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp,
            @Field("type") int osType
    );

    /**
     * 查询支付配置
     */
    @GET("/api/v1/payment/config")
    Observable<BaseResponse<PaymentConfigResponse>> paymentConfig(
            @Query("nonce") String nonce,
            @Query("timestamp") long timestamp,
            @Query("payType") int payType
    );


    /**
     * Although it sits among the payment calls, this endpoint parses its pages into AdsCoinRecord
     * entries from the ads-for-coins UI package. It posts pageIndex and pageSize ahead of the
     * nonce and timestamp, so for example page 1 of 20 is sent as pageIndex=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("/api/v1/account/bill")
    Observable<BaseResponse<ArrayList<AdsCoinRecord>>> getAccountBill(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );



    @GET("/api/v1/gift/rank/user")
    Observable<BaseResponse<ArrayList<RankUser>>> giftRankDex(@Query("userId") String userId,
                                                              @Query("type") String rankType,
                                                              @Query("giftId") String giftId,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("nonce") String nonce,
                                                              @Query("timestamp") long timestamp
    );

    /**
     * A GET that lists gift tab entries for a user and type. Both selectors are Strings placed in
     * the query string, so null values are left out of the URL. The result is an ArrayList of
     * GiftInfo, separate from the gift-list sync calls that return IMGiftList or GiftListResponse.
     */
    @GET("/api/v1/gift/userinfo")
    Observable<BaseResponse<ArrayList<GiftInfo>>> giftTabList(@Query("userId") String userId,
                                                              @Query("type") String type,
                                                              @Query("nonce") String nonce,
                                                              @Query("timestamp") long timestamp
    );


    /**
     * 上传图片审核 接口
     */
    @FormUrlEncoded
    @POST("/api/v1/album/add")
    Observable<BaseResponse<String>> requestUpdateAuditImg(@Field("imgList") String imgList,
                                                           @Field("nonce") String nonce,
                                                           @Field("timestamp") long timestamp);



    /**
     * 拉取 图片列表
     */
    @FormUrlEncoded
    @POST("/api/v1/album/list")
    Observable<BaseResponse<ArrayList<Poster>>> requestAuditIMGlist(@Field("nonce") String nonce,
                                                                    @Field("timestamp") long timestamp
    );

    /**
     * This path has no leading slash. Retrofit resolves it relative to the base URL's path,
     * whereas paths starting with a slash resolve from the host root, so the two forms reach the
     * same address only when the base URL has no path segment after the host. The call posts
     * userId, nonce and timestamp, and parses the payload as UnlockInfo.
     */
    @FormUrlEncoded
    @POST("api/v1/system/config/openApp")
    Observable<BaseResponse<UnlockInfo>> openApp(@Field("userId") long userId,
                                                 @Field("nonce") String nonce,
                                                 @Field("timestamp") long timestamp);

    /**
     * 版本检查
     */
    @FormUrlEncoded
    @POST("/api/v1/system/version/info")
    Observable<BaseResponse<UserBean>> versionInfo(
            @Field("userId") long userId,
            @Field("versionCode") String versionCode,
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 自动消息设置
     */
    @FormUrlEncoded
    @POST("/api/v1/config/autoMessage")
    Observable<BaseResponse<String>> requestAuthMessage(@Field("status") int status,
                                                        @Field("nonce") String nonce,
                                                        @Field("timestamp") long timestamp);



    /**
     * 订单反馈
     */
    @FormUrlEncoded
    @POST("/api/v1/orderFeedback/add")
    Observable<BaseResponse<String>> feedbackRequst(@Field("type") String type, @Field("description") String description,
                                                    @Field("voucher") String voucher, @Field("email") String email,
                                                    @Field("orderId") String orderId, @Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp);

    /**
     * 主播日榜
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/anchor/daily")
    Observable<BaseResponse<RankList>> getCharmersDaily(@Field("pageIndex") int pageSize,
                                                        @Field("pageSize") int refreshType,
                                                        @Field("nonce") String nonce,
                                                        @Field("timestamp") long timestamp);

    /**
     * Weekly counterpart of getCharmersDaily, posted to the anchor weekly rank path. As in that
     * method, the first int goes on the wire as pageIndex and the second as pageSize, whatever the
     * Java parameter names are. The payload is a RankList wrapper rather than a bare list.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/anchor/weekly")
    Observable<BaseResponse<RankList>> getCharmersWeekly(@Field("pageIndex") int pageSize,
                                                         @Field("pageSize") int refreshType,
                                                         @Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * Daily ranking for the minor side, posted to the rank/minor/daily path. It shares the anchor
     * rank calls' field layout: the first int goes out as pageIndex, the second as pageSize, then
     * the nonce and timestamp. It returns the same RankList type, so one parser and adapter can
     * serve all four rank endpoints.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/minor/daily")
    Observable<BaseResponse<RankList>> getHerosDaily(@Field("pageIndex") int pageSize,
                                                     @Field("pageSize") int refreshType,
                                                     @Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp);

    /**
     * Weekly minor ranking with the same form fields and RankList payload as getHerosDaily. Only
     * the endpoint path differs, so switching between daily and weekly views means choosing this
     * method instead of the daily one, not passing a different argument.
     */
    @FormUrlEncoded
    @POST("/api/v1/rank/minor/weekly")
    Observable<BaseResponse<RankList>> getHerosWeekly(@Field("pageIndex") int pageSize,
                                                      @Field("pageSize") int refreshType,
                                                      @Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp);
    /**
     * 询价(获取聊天影音价格)
     */
    @FormUrlEncoded
    @POST("api/v1/anchor/chatPrice/list")
    Observable<BaseResponse<LivePriceResponse>> getChatPrice(@Field("nonce") String nonce
                                                          ,@Field("timestamp") long timestamp);

    /**
     * 修改价格（聊天）
     */
    @FormUrlEncoded
    @POST("api/v1/anchor/chatPrice/update")
    Observable<BaseResponse<String>> updateChatPrice(@Field("nonce") String nonce
                                                     ,@Field("timestamp") long timestamp
                                                     , @Field("price") int price
                                                     );


    /**
     * Lists voice rooms filtered by topicType and countryCode and paged with pageIndex and
     * pageSize. countryCode is a String, so passing null removes that key from the body instead of
     * sending an empty filter. The payload is a RoomListResponse wrapper, so callers take the
     * rooms from that object and not from a top-level list.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/feed")
    Observable<BaseResponse<RoomListResponse>> getAudioFragmentList(@Field("topicType") int topicType,
                                                                    @Field("countryCode") String countryCode,
                                                                    @Field("pageIndex") int pageIndex,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("nonce") String nonce,
                                                                    @Field("timestamp") long timestamp);

    /**
     * Creates a voice room. Retrofit writes the form fields in parameter order, so the body reads
     * nonce, timestamp, priceId, topicType, gameType, name and roomType. The ints are sent as
     * decimal text, and a null name is omitted because Retrofit skips null fields. The returned
     * CreateRoomResponse is the only result here that can identify the new room for later calls,
     * which all take a roomId.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/create")
    Observable<BaseResponse<CreateRoomResponse>> createRoom(@Field("nonce") String nonce,
                                                            @Field("timestamp") long timestamp,
                                                            @Field("priceId") int priceId,
                                                            @Field("topicType") int topicType,
                                                            @Field("gameType") int gameType,
                                                            @Field("name") String name,
                                                            @Field("roomType") int roomType);

    /**
     * Posts only the nonce and timestamp, with no room id, so it works before any room exists. It
     * returns a PrepareRoomResponse for the caller to use before calling createRoom.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/prepare")
    Observable<BaseResponse<PrepareRoomResponse>> prepareRoom(@Field("nonce") String nonce,
                                                              @Field("timestamp") long timestamp);

    /**
     * Renews a room identified by roomId using the chosen priceId. The payload is a boxed Long, so
     * unboxing it into a primitive long needs a null check when the response carries no data
     * field. updateRoom returns the same Long type.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/room/renew")
    Observable<BaseResponse<Long>> renew(@Field("nonce") String nonce,
                                         @Field("timestamp") long timestamp,
                                         @Field("roomId") long roomId,
                                         @Field("priceId") int priceId);

    /**
     * Uses the same settings fields as createRoom (priceId, topicType, gameType, name) but
     * replaces roomType with roomId to target an existing room. The body order is nonce,
     * timestamp, priceId, topicType, gameType, name, roomId. As with the other calls, a null name
     * drops its key.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/room/update")
    Observable<BaseResponse<Long>> updateRoom(@Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp,
                                              @Field("priceId") int priceId,
                                              @Field("topicType") int topicType,
                                              @Field("gameType") int gameType,
                                              @Field("name") String name,
                                              @Field("roomId") long roomId);

    /**
     * The gameState argument is sent under the form key switch. That key can only be given as an
     * annotation string, because switch is a reserved word in Java. The body carries the roomId,
     * the switch value and the gameType, for example roomId=42&switch=1&gameType=2 after the nonce
     * and timestamp.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/switch")
    Observable<BaseResponse<String>> switchGame(@Field("nonce") String nonce,
                                                 @Field("timestamp") long timestamp,
                                                 @Field("roomId") long roomId,
                                                 @Field("switch") int gameState,
                                                 @Field("gameType") int gameType);



    /**
     * Acts on one seat of a room. seatId selects the seat, and the value passed as seatState
     * travels under the key actionType, so the server reads it as the action to perform. The
     * result is a SeatActionResponse rather than a plain string acknowledgement.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/seat/operation")
    Observable<BaseResponse<SeatActionResponse>> seatOperation(@Field("nonce") String nonce,
                                                               @Field("timestamp") long timestamp,
                                                               @Field("roomId") long roomId,
                                                               @Field("seatId") int seatId,
                                                               @Field("actionType") int seatState);

    /**
     * Fetches the seat list of the room given by roomId. Apart from the nonce and timestamp, the
     * room id is its only input, and the payload is parsed into a SeatListResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/seat/info")
    Observable<BaseResponse<SeatListResponse>> seatInfo(@Field("nonce") String nonce,
                                                        @Field("timestamp") long timestamp,
                                                        @Field("roomId") long roomId);

    /**
     * Fetches the details of the room given by roomId and parses them into a RoomInfoResponse. Its
     * form fields are the same as seatInfo's. Only the path and the payload type differ.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/room/info")
    Observable<BaseResponse<RoomInfoResponse>> roomInfo(@Field("nonce") String nonce,
                                                        @Field("timestamp") long timestamp,
                                                        @Field("roomId") long roomId);

    /**
     * Looks up one user in the context of a room. Both userId and roomId are sent, so the same
     * user can yield different RoomSeatUser data in different rooms. Both ids are longs and cannot
     * be omitted.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/user/info")
    Observable<BaseResponse<RoomSeatUser>> getDetailsInfo(@Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp,
                                                          @Field("userId") long userId,
                                                          @Field("roomId") long roomId);

    /**
     * Lists the gifts available in voice rooms. The payload type IMLiveGiftList comes from the IM
     * library's model package and is distinct from IMGiftList, which requestGiftAllList and
     * requestGiftChatList return, so the two kinds of list are parsed separately.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/gift/list")
    Observable<BaseResponse<IMLiveGiftList>> requestLiveGiftList(@Field("nonce") String nonce,
                                                                 @Field("timestamp") long timestamp);

    /**
     * Sends a gift inside a voice room. giftId and receiver are Strings here, while sendGift below
     * uses long user ids, so the two gift calls are not interchangeable. num is the count sent as
     * text, for example num=3 for three of the same gift. A null receiver or giftId is dropped
     * from the body.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/gift/send")
    Observable<BaseResponse<String>> sendLiveGift(@Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp,
                                                  @Field("roomId") long roomId,
                                                  @Field("giftId") String giftId,
                                                  @Field("receiver") String receiver,
                                                  @Field("num") int num);

    /**
     * 送礼
     */
    @FormUrlEncoded
    @POST("/api/v1/gift/send")
    Observable<BaseResponse<String>> sendGift(@Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp,
                                              @Field("fromUserId") long sendUser,
                                              @Field("toUserId") long receiveUserId,
                                              @Field("giftId") String giftId,
                                              @Field("scene") int type,
                                              @Field("streamId") int streamId);


    /**
     * Returns the voice-room PriceResponse using only the nonce and timestamp. createRoom, renew
     * and updateRoom each take an int priceId.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/price")
    Observable<BaseResponse<PriceResponse>> getPrice(@Field("nonce") String nonce,
                                                     @Field("timestamp") long timestamp);

    /**
     * Leaves the room identified by roomId. The payload is a String, so the caller only checks
     * BaseResponse's fields and any text message.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/exitRoom")
    Observable<BaseResponse<String>> exitRoom(@Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp,
                                              @Field("roomId") long roomId);

    /**
     * Pages through the online users of a room. roomId picks the room, and pageIndex and pageSize
     * pick the slice. The result is an OnlineUsersResponse wrapper rather than a list.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/online/users")
    Observable<BaseResponse<OnlineUsersResponse>> onlineUsers(@Field("nonce") String nonce,
                                                              @Field("timestamp") long timestamp,
                                                              @Field("roomId") long roomId,
                                                              @Field("pageIndex") int pageIndex,
                                                              @Field("pageSize") int pageSize);

    /**
     * Pages through the gift records of one room using roomId, pageIndex and pageSize in that
     * order. The records are parsed into a GiftRecordResponse wrapper.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/gift/record")
    Observable<BaseResponse<GiftRecordResponse>> records(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp,
                                                         @Field("roomId") long roomId,
                                                         @Field("pageIndex") int pageIndex,
                                                         @Field("pageSize") int pageSize);

    /**
     * Weekly user rank for one room. It takes the same fields as records and onlineUsers but
     * returns a bare ArrayList of RankUserInfo, with no wrapper.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/rank/weekly")
    Observable<BaseResponse<ArrayList<RankUserInfo>>> weekly(@Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp,
                                                          @Field("roomId") long roomId,
                                                          @Field("pageIndex") int pageIndex,
                                                          @Field("pageSize") int pageSize);

    /**
     * Daily variant of the per-room rank. It has the same fields and ArrayList of RankUserInfo
     * payload as weekly, and only the path selects the period.
     */
    @FormUrlEncoded
    @POST("/api/v1/voiceroom/rank/daily")
    Observable<BaseResponse<ArrayList<RankUserInfo>>> daily(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp,
                                                         @Field("roomId") long roomId,
                                                         @Field("pageIndex") int pageIndex,
                                                         @Field("pageSize") int pageSize);


    @FormUrlEncoded
    @POST("/api/v1/users/bind/token")
    Observable<BaseResponse<String>> bindToken(@Field("nonce") String nonce,
                                               @Field("timestamp") long timestamp,
                                               @Field("fcmToken") String fcmToken,
                                               @Field("huaweiToken") String huaweiToken,
                                               @Field("xiaomiToken") String xiaomiToken,
                                               @Field("network") String network,
                                               @Field("model") String model,
                                               @Field("appVersion") String appVersion);

    /**
     * Reports a push message by its String id. The boolean click is converted with String.valueOf,
     * so it travels as click=true or click=false.
     */
    @FormUrlEncoded
    @POST("/api/v1/push/report")
    Observable<BaseResponse<String>> pushReport(@Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp,
                                                @Field("id") String id,
                                                @Field("click") boolean click);


//----------------------------关于支付上报---------------------------------------

    /**
     * 获取localNotification 数据
     */
    @GET("/api/v1/log/pay_notify")
    Observable<BaseResponse<ArrayList<PayNotifyInfo>>> getPayNotify(@Query("nonce") String nonce,
                                                                    @Query("timestamp") long timestamp
    );


    /**
     * 删除支付通知
     */
    @FormUrlEncoded
    @POST("/api/v1/log/pay_notify/del/order_id/{order_id}")
    Observable<BaseResponse<Object>>deletePayNotify(@Path("order_id") String orderId, @Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp);


    /**
     * Unlocks a picture for a user. The Java names differ from the wire keys: userId is sent as
     * toUserId and pictureId as fid, while msgId keeps its name. The String fields are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/view/image")
    Observable<BaseResponse<String>> unlockPic(@Field("nonce") String nonce,
                                               @Field("timestamp") long timestamp,
                                               @Field("toUserId") long userId,
                                               @Field("fid") String pictureId,
                                               @Field("msgId") String msgId);


    /**
     * 解锁视频记录
     */
    @FormUrlEncoded
    @POST("/api/v1/shortVideo/unlock")
    Observable<BaseResponse<String>> unlockVideo(@Field("anchorId") long anchorId,
                                                 @Field("nonce") String nonce,
                                                 @Field("timestamp") long timestamp);

    /**
     * 短视频列表
     */
    @FormUrlEncoded
    @POST("/api/v1/shortVideo/feed")
    Observable<BaseResponse<Object>> getShortVideo(
            @Field("pageIndex") int pageIndex,
            @Field("pageSize") int pageSize,
            @Field("isRefresh") boolean isRefresh,  //是否重新刷新列表
            @Field("nonce") String nonce,
            @Field("timestamp") long timestamp
    );

    /**
     * 结束直播
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/end")
    Observable<BaseResponse<Object>> exitLive(@Field("nonce") String nonce,
                                              @Field("timestamp") long timestamp,
                                              @Field("streamId") long streamId);

    /**
     * 签到状态
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/status")
    Observable<BaseResponse<Object>> requestCheckInStatus(@Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp);

    /**
     * 签到提醒设置
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/remind")
    Observable<BaseResponse<Object>> requestCheckInRemind(@Field("deviceId") String deviceId,
                                                          @Field("status") int status,
                                                          @Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp);

    /**
     * 获取签到配置
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/config")
    Observable<BaseResponse<SignInConfigResponse>> requestCheckInConfig(@Field("nonce") String nonce,
                                                                        @Field("timestamp") long timestamp);

    /**
     * 完成签到
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/finish")
    Observable<BaseResponse<SignInFinishResponse>> requestCheckInFinish(@Field("nonce") String nonce,
                                                                        @Field("timestamp") long timestamp);

    /**
     * 领取签到奖励
     */
    @FormUrlEncoded
    @POST("/api/v1/checkin/reward")
    Observable<BaseResponse<SignInRewardResponse>> requestCheckInReward(@Field("nonce") String nonce,
                                                                        @Field("timestamp") long timestamp);


    /**
     * 判断是否推荐主播
     */
    @FormUrlEncoded
    @POST("/api/v1/users/recommend")
    Observable<BaseResponse<ArrayList<UserProfile2>>> requestAnchorInvite(@Field("nonce") String nonce,
                                                                           @Field("timestamp") long timestamp);

    /**
     * 主播录制配置
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorRecording/config")
    Observable<BaseResponse<RecordingStatus>> requestAnchorRecordConfig(@Field("nonce") String nonce,
                                                                           @Field("timestamp") long timestamp);

    /**
     * 上报主播录制视频
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorRecording/add")
    Observable<BaseResponse<String>> requestAnchorRecordReport(@Field("nonce") String nonce,
                                                               @Field("timestamp") long timestamp,
                                                               @Field("videoUrl") String videoUrl,
                                                               @Field("duration") int duration);

    /**
     * 扭蛋机获取状态 接口 /api/v1/lottery/info
     */
    @FormUrlEncoded
    @POST("/api/v1/lottery/info")
    Observable<BaseResponse<NineLuckyPanelInfo>> requestNineLuckyPanelInfo(@Field("nonce") String nonce,
                                                                           @Field("timestamp") long timestamp);

    /**
     * 扭蛋机 抽奖 接口 /api/v1/lottery/draw
     */
    @FormUrlEncoded
    @POST("/api/v1/lottery/draw")
    Observable<BaseResponse<NineLuckyPanelReward>> requestNineLuckyPanelReward(@Field("nonce") String nonce,
                                                                               @Field("timestamp") long timestamp);

    /**
     * 返回全部礼物配置
     */
    @FormUrlEncoded
    @POST("/api/v1/gift/all/list")
    Observable<BaseResponse<IMGiftList>> requestGiftAllList(@Field("nonce") String nonce,
                                                            @Field("timestamp") long timestamp);

    /**
     * 返回聊天IM 礼物配置
     */
    @FormUrlEncoded
    @POST("/api/v1/gift/chat/list")
    Observable<BaseResponse<IMGiftList>> requestGiftChatList(@Field("nonce") String nonce,
                                                             @Field("timestamp") long timestamp);

    /**
     * 领取任务奖励
     */
    @FormUrlEncoded
    @POST("/api/v1/task/claim/award")
    Observable<BaseResponse<AwardResponse>> taskClaim(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("taskId") int taskId);


    /**
     * 获取任务列表
     */
    @FormUrlEncoded
    @POST("/api/v1/task/list")
    Observable<BaseResponse<TaskResponse>> taskList(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp);

    /**
     * Posts only the nonce and timestamp to the beckoning start endpoint and parses a
     * BeckoningStartResponse. There are no per-call inputs, so what it starts is decided by the
     * server.
     */
    @FormUrlEncoded
    @POST("/api/v1/beckoning/start")
    Observable<BaseResponse<BeckoningStartResponse>> beckoningStart(@Field("nonce") String nonce,
                                                                    @Field("timestamp") long timestamp);
    /**
     * Lists countries for the square section as CountryInfo entries. requestLiveCountry returns
     * the same element type from a separate streaming path, so the two lists can be shown with one
     * adapter but must be fetched separately.
     */
    @FormUrlEncoded
    @POST("/api/v1/square/country/list")
    Observable<BaseResponse<ArrayList<CountryInfo>>> requestSquareCountry(@Field("nonce") String nonce,
                                                                          @Field("timestamp") long timestamp);


    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("/api/v1/message/list")
    Observable<BaseResponse<ArrayList<NotificationMessage>>> messageList(@Field("userType") int userType,
                                                                         @Field("pageIndex") int pageIndex,
                                                                         @Field("pageSize") int pageSize,
                                                                         @Field("nonce") String nonce,
                                                                         @Field("timestamp") long timestamp);


    /**
     * 通话评价
     */
    @FormUrlEncoded
    @POST("/api/v1/mediacallEvaluate/add")
    Observable<BaseResponse<String>> messageAdd(@Field("userId") String userId,
                                                @Field("star") String star,
                                                @Field("label") String label,
                                                @Field("description") String description,
                                                @Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp);

    /**
     * Lists quick-reply entries for one tab, selected by the int tabId. requestQuickTabList below
     * is the call that returns TabInfo entries. The payload is an ArrayList of NoticeInfo.
     */
    @FormUrlEncoded
    @POST("/api/v1/quickReply/list")
    Observable<BaseResponse<ArrayList<NoticeInfo>>> QuickReplyList(@Field("nonce") String nonce,
                                                                   @Field("timestamp") long timestamp,
                                                                   @Field("tabId") int tabId);

    /**
     * Adds one custom quick reply whose text is sent as content. The path has no leading slash, so
     * Retrofit resolves it against the base URL's path rather than the host root, unlike the
     * leading-slash quickReply list path.
     */
    @FormUrlEncoded
    @POST("api/v1/quickReply/custom/add")
    Observable<BaseResponse<String>> addQuickReply(@Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp,
                                                   @Field("content") String content);

    /**
     * Deletes custom quick replies. ids is a single String field, so several ids must be packed
     * into one value in whatever joined form the server parses. A null ids drops the key entirely.
     * Like addQuickReply, the path has no leading slash.
     */
    @FormUrlEncoded
    @POST("api/v1/quickReply/custom/delete")
    Observable<BaseResponse<String>> QuickReplyDelete(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("ids") String ids);

    /**
     * Fetches the quick-reply tabs as TabInfo entries using only the nonce and timestamp.
     * QuickReplyList takes an int tabId to pick one tab.
     */
    @FormUrlEncoded
    @POST("/api/v1/quickReply/tab/list")
    Observable<BaseResponse<ArrayList<TabInfo>>> requestQuickTabList(@Field("nonce") String nonce,
                                                                     @Field("timestamp") long timestamp);


    //-----------------------------登录模块----------------------------------

    @FormUrlEncoded
    @POST("/api/v1/users/socialmedia/login")
    Observable<BaseResponse<RegisterBean>> requestLogin(@Field("openId") String openId,
                                                        @Field("source") int source,
                                                        @Field("nonce") String nonce,
                                                        @Field("timestamp") long timestamp);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/v1/users/socialmedia/new/register")
    Observable<BaseResponse<RegisterBean>> requestRegister(@Field("openId") String openId,
                                                           @Field("source") int source,
                                                           @Field("email") String email,
                                                           @Field("organic") String organic,
                                                           @Field("media_source") String media_source,
                                                           @Field("campaign") String campaign,
                                                           @Field("userName") String userName,
                                                           @Field("age") String age,
                                                           @Field("sex") String sex,
                                                           @Field("imgList") String imgList,
                                                           @Field("channel") String channel,
                                                           @Field("nonce") String nonce,
                                                           @Field("timestamp") long timestamp);


    /**
     * banner 列表
     */
    @FormUrlEncoded
    @POST("/api/v1/banner/list")
    Observable<BaseResponse<ArrayList<PopupInfo>>> bannerList(@Field("position") int position,
                                                              @Field("nonce") String nonce,
                                                              @Field("timestamp") long timestamp);

    /**
     * 广告配置
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/config")
    Observable<BaseResponse<AdConfig>> requestAdConfig(@Field("nonce") String nonce,
                                                       @Field("timestamp") long timestamp);

    /**
     * 升级任务信息
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorUpgradeTask/info")
    Observable<BaseResponse<UpgradeTaskInfo>> getUpgradeTaskInfo(@Field("nonce") String nonce,
                                                                 @Field("timestamp") long timestamp);

    /**
     * 主播任务奖励领取接口
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorTask/reward")
    Observable<BaseResponse<String>> rewardAnchorTask(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("taskId") int taskType);

    /**
     * 主播任务列表接口
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorTask/list")
    Observable<BaseResponse<AnchorTaskList>> getAnchorTask(@Field("nonce") String nonce,
                                                           @Field("timestamp") long timestamp);

    /**
     * 拉黑列表
     */
    @FormUrlEncoded
    @POST("/api/v1/users/pullBlackList")
    Observable<BaseResponse<List<Long>>> requestBlackList(@Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp,
                                                          @Field("userId") long userId);

    /**
     * Requests one page of the near list using only pageIndex and pageSize beyond the nonce and
     * timestamp. The entries are parsed as UserDetail. For example, page 1 of 20 posts
     * pageIndex=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("/api/v1/feed/nearList")
    Observable<BaseResponse<ArrayList<UserDetail>>> getLocationList(@Field("pageIndex") int pageIndex,
                                                                    @Field("pageSize") int pageSize,
                                                                    @Field("nonce") String nonce,
                                                                    @Field("timestamp") long timestamp);

    /**
     * 获取用户视频信息
     */
    @FormUrlEncoded
    @POST("/api/v1/users/video/info")
    Observable<BaseResponse<VideoResponse>> videoInfo(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("userId") long userId);

    /**
     * 录制结束服务器通知接口
     */
    @FormUrlEncoded
    @POST("/api/v1/users/video/recording")
    Observable<BaseResponse<Object>> videoRecordUrl(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("videoUrl") String videoUrl);

    /**
     * 激励视频广告奖励
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/incentive/video/reward")
    Observable<BaseResponse<AdRewardInfo>> videoReward(@Field("nonce") String nonce,
                                                       @Field("timestamp") long timestamp);

    /**
     * 激励视频广告状态
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/incentive/video/status")
    Observable<BaseResponse<AdWatchInfo>> videoStatus(@Field("nonce") String nonce,
                                                      @Field("timestamp") long timestamp);

    /**
     * 翻译
     * target 目标语言
     * text 原文
     * userType  用户类型
     */
    @FormUrlEncoded
    @POST("/api/v1/translation/translate")
    Observable<BaseResponse<GemInfo>> translate(@Field("nonce") String nonce,
                                                @Field("timestamp") long timestamp,
                                                @Field("target") String target,
                                                @Field("text") String text,
                                                @Field("userType") int userType);

    /**
     * 购买翻译
     */
    @FormUrlEncoded
    @POST("/api/v1/translation/buy")
    Observable<BaseResponse<Boolean>> translateBuy(@Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp);

    /**
     * 广告视频状态
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/video/status")
    Observable<BaseResponse<AdsPlayInfo>> getStatus(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp);

    /**
     * 广告视频奖励
     */
    @FormUrlEncoded
    @POST("/api/v1/ad/video/reward")
    Observable<BaseResponse<AdsAwardConfig>> getAdReward(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp);

    /**
     * 闪屏列表
     */
    @FormUrlEncoded
    @POST("/api/v1/splash/list")
    Observable<BaseResponse<Banner>> requestSplash(@Field("nonce") String nonce,
                                                   @Field("timestamp") long timestamp);

    /**
     * 直播国家列表
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/country/list")
    Observable<BaseResponse<ArrayList<CountryInfo>>> requestLiveCountry(@Field("nonce") String nonce,
                                                                        @Field("timestamp") long timestamp);

    /**
     * 直播列表
     */
    @FormUrlEncoded
    @POST("api/v1/streaming/feed")
    Observable<BaseResponse<ArrayList<AnchorProfile>>> requestLiveFeed(@Field("pageIndex") int pageIndex,
                                                                      @Field("countryCode") String countryCode,
                                                                      @Field("nonce") String nonce,
                                                                      @Field("timestamp") long timestamp);


    /**
     * prepare 阶段
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/prepare")
    Observable<BaseResponse<AccountResponse>> streamPrepare(@Field("nonce") String nonce,
                                                            @Field("timestamp") long timestamp,
                                                            @Field("anchorId") long targetId,
                                                            @Field("matchId") String matchId,
                                                            @Field("recommendId") String recommendId,
                                                            @Field("mediaType") int mediaType,
                                                            @Field("source") String source);

    /**
     * 开始直播
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/start")
    Observable<BaseResponse<StreamStartResponse>> requestLiveStart(@Field("nonce") String nonce,
                                                                   @Field("timestamp") long timestamp);


    /**
     * 推荐
     */
    @FormUrlEncoded
    @POST("/api/v1/streaming/recommend")
    Observable<BaseResponse<UserProfile>> inviteRecommend(@Field("nonce") String nonce,
                                                          @Field("timestamp") long timestamp,
                                                          @Field("anchorId") String recommendId);


    /**
     * 完成 bonus 任务
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/complete")
    Observable<BaseResponse<Object>> bonusTaskComplete(@Field("nonce") String nonce,
                                                       @Field("timestamp") long timestamp,
                                                       @Field("vipId") long vipId);

    /**
     * 开始 bonus 任务
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/start")
    Observable<BaseResponse<String>> bonusTaskStart(@Field("nonce") String nonce,
                                                    @Field("timestamp") long timestamp,
                                                    @Field("vipId") long vipId);

    /**
     * bonus 任务状态
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/status")
    Observable<BaseResponse<BonusTaskStatusResponse>> bonusTaskStatus(@Field("nonce") String nonce,
                                                                      @Field("timestamp") long timestamp,
                                                                      @Field("vipId") long vipId);

    /**
     * bonus 任务好友列表
     */
    @FormUrlEncoded
    @POST("/api/v1/bonusTask/friends")
    Observable<BaseResponse<Object>> getCloseChat(@Field("pageIndex") int pageIndex,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("nonce") String nonce,
                                                  @Field("timestamp") long timestamp);

    /**
     * 认证
     */
    @FormUrlEncoded
    @POST("/api/v1/anchorVerifyScreenshot/submit")
    Observable<BaseResponse<String>> submitVerifyPicture(@Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp,
                                                         @Field("imgList") String imgList);

    /**
     * Asks for message status for the given userType, an int also passed to messageList. The
     * result is a MessageVersionResponse, a single object rather than a list of messages.
     */
    @FormUrlEncoded
    @POST("/api/v1/message/status")
    Observable<BaseResponse<MessageVersionResponse>> messageStatus(@Field("userType") int userType,
                                                                   @Field("nonce") String nonce,
                                                                   @Field("timestamp") long timestamp);

    /**
     * Lists wallet criteria as InterWalletInfo entries. The path has no leading slash, unlike the
     * getWalletInfo and getWalletBill paths, so it resolves against the base URL's path and not
     * the host root.
     */
    @FormUrlEncoded
    @POST("api/v1/users/anchor/wallet/criteria")
    Observable<BaseResponse<ArrayList<InterWalletInfo>>> getWalletCriteriaList(@Field("nonce") String nonce,
                                                                               @Field("timestamp") long timestamp);


    /**
     * Fetches account information for userId with a mediaType and a source string. It parses into
     * the same AccountResponse type that streamPrepare returns, so both results can be handled by
     * the same code. A null source is left out of the body, while the ids and mediaType are always
     * sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/users/account/info")
    Observable<BaseResponse<AccountResponse>> getAccount(@Field("userId") long userId,
                                                         @Field("mediaType") int mediaType,
                                                         @Field("nonce") String nonce,
                                                         @Field("timestamp") long timestamp,
                                                         @Field("source") String source);


}
