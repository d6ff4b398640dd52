/*
 * Declares the app's HTTP API as a Retrofit service interface, with each endpoint a method that
 * returns an RxJava Observable. Shared string constants build the request paths, and each path is
 * a servlet-style action plus a reqCode query parameter naming the operation. Parameters travel in
 * one of four ways: URL query (@Query/@QueryMap), form body (@Field/@FieldMap), a caller-built
 * @Body, or multipart parts. Relative paths are resolved against whatever base URL the Retrofit
 * instance is built with. The absolute URL constants are built on HOST for links and images that
 * are opened outside Retrofit.
 */
package com.jalvotec.carbehalf.http.api;

import com.jalvotec.carbehalf.model.bean.AccountBean;
import com.jalvotec.carbehalf.model.bean.AccountDetailsBean;
import com.jalvotec.carbehalf.model.bean.AccountThreeBean;
import com.jalvotec.carbehalf.model.bean.AdsBean;
import com.jalvotec.carbehalf.model.bean.AppointmentOrderBean;
import com.jalvotec.carbehalf.model.bean.AverageScoreBean;
import com.jalvotec.carbehalf.model.bean.CarWashBean;
import com.jalvotec.carbehalf.model.bean.CertificationBean;
import com.jalvotec.carbehalf.model.bean.EntryCarInfoBean;
import com.jalvotec.carbehalf.model.bean.ExpirationTimeBean;
import com.jalvotec.carbehalf.model.bean.InspectCarTableBean;
import com.jalvotec.carbehalf.model.bean.MemberCostBean;
import com.jalvotec.carbehalf.model.bean.ModuleBean;
import com.jalvotec.carbehalf.model.bean.ModuleInfoBean;
import com.jalvotec.carbehalf.model.bean.MyCircleBean;
import com.jalvotec.carbehalf.model.bean.MyCircleDetailBean;
import com.jalvotec.carbehalf.model.bean.MyFriendCircleBean;
import com.jalvotec.carbehalf.model.bean.MyFriendWaterCourseBean;
import com.jalvotec.carbehalf.model.bean.MyMemberBean;
import com.jalvotec.carbehalf.model.bean.MyMemberWaterCourseBean;
import com.jalvotec.carbehalf.model.bean.NotificationBean;
import com.jalvotec.carbehalf.model.bean.NotificationDetailBean;
import com.jalvotec.carbehalf.model.bean.OrderAssessBean;
import com.jalvotec.carbehalf.model.bean.OrderBean;
import com.jalvotec.carbehalf.model.bean.OrderByMidAndCidBean;
import com.jalvotec.carbehalf.model.bean.OrderDetailBean;
import com.jalvotec.carbehalf.model.bean.OrderStatusBean;
import com.jalvotec.carbehalf.model.bean.PayResultAlipayBean;
import com.jalvotec.carbehalf.model.bean.PayResultBean;
import com.jalvotec.carbehalf.model.bean.PayResultWechatBean;
import com.jalvotec.carbehalf.model.bean.PersonalDataBean;
import com.jalvotec.carbehalf.model.bean.RankingBean;
import com.jalvotec.carbehalf.model.bean.ResultDataBean;
import com.jalvotec.carbehalf.model.bean.ResultListBean;
import com.jalvotec.carbehalf.model.bean.ThreeAccountBean;
import com.jalvotec.carbehalf.model.bean.UserLocationDetailBean;
import com.jalvotec.carbehalf.model.bean.WalletBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiInterface {


    /**
     * Not used by any endpoint in this interface; it stands apart from the HOST-based addresses.
     */
    String URL_THE_CAR = "http://carshop.example";

    /**
     * Ends with a slash so that concatenated constants such as IMAGE_BASE form valid paths under
     * it. If this is used as a Retrofit base URL, the trailing slash is also required, and
     * relative paths here must not start with "/" or they would drop the path segment after the
     * host.
     */
    String HOST = "http://203.0.113.10/hq/anon/";
    /**
     * Server root without the path segment carried by HOST; none of the constants in this
     * interface build on it.
     */
    String HOST_BASE = "http://203.0.113.10/";

    String RegisterMember = "RegisterMember.do?reqCode=";
    /**
     * Used by the largest group of endpoints, which mix plain query parameters, form fields, query
     * maps and multipart uploads. Two different methods post to applyForMoney, one with a
     * form-field map and one with query parameters.
     */
    String PersonalCenter = "personalCenter.do?reqCode=";
    String OrderBusiness = "orderBusiness.do?reqCode=";
    /**
     * Only the location-detail lookup uses this prefix.
     */
    String RealTimeLocation = "realTimeLocation.do?reqCode=";
    /**
     * Two methods, postInsertOrderAssess and postEvaluate, send the same request to
     * insertOrderAssess. Either one can be called, with identical results.
     */
    String OrderAssess = "orderAssess.do?reqCode=";
    /**
     * Only the advertisement query uses this prefix, with a caller-built body.
     */
    String AdvertisementAction = "advertisement.do?reqCode=";
    /**
     * Only the one-tap wash call uses this prefix, and its response is parsed as a JSON array into
     * a list.
     */
    String OrderWashCar = "selectWashCar_weChat.do?reqCode=";
    /**
     * Its three methods pay for an order through balance, Alipay or WeChat, and each channel has
     * its own response type. Membership-fee payments do not use this prefix and are posted to a
     * literal path instead.
     */
    String OrderPayAction = "orderPayAction.do?reqCode=";
    String ConsumerThreeAccountLogin = "consumerThreeAccountLogin.do?reqCode=";
    /**
     * Four reminder endpoints share this prefix, covering vehicle entry, expiry dates, kilometre
     * updates and the expiry lookup.
     */
    String VehicleRemind = "vehicleReminder.do?reqCode=";
    /**
     * Only the inspection-item lookup uses this prefix. It is queried by order number and check
     * class.
     */
    String VehicleCheck = "vehicleCheck.do?reqCode=";

    /**
     * An absolute URL that the caller completes by appending an image path, as in IMAGE_BASE +
     * "a/b.jpg". Plain concatenation escapes nothing, so the appended path must already be
     * URL-safe.
     */
    String IMAGE_BASE = HOST + "viewImgAction.do?reqCode=viewImg&path=";

    /**
     * An absolute page address, complete as it stands and taking no appended value.
     */
    String URL_MAKE_MONEY = HOST + "uiInit.do?reqCode=cPromotionEmbeUI";

    /**
     * Ends with "consumer_id=", so the caller must append a consumer id to get a QR code for that
     * consumer.
     */
    String URL_MAKE_MONEY_QR_CODE = HOST + "qraction.do?reqCode=viewConsumerQR&consumer_id=";

    /**
     * A complete absolute address with no trailing parameter to fill in.
     */
    String URL_WECHAT_MONEY_QR_CODE = HOST + "weChatAccountAuthAction.do?reqCode=authQRForConsumer";


    //*************************************登录
    //验证码登录
    @FormUrlEncoded
    @POST(RegisterMember + "doLoginByVcode")
    Observable<AccountBean> postLoginCode(@Field("moblie_no") String mobile, @Field("userVcode") String userVcode);

    //密码登录
    @FormUrlEncoded
    @POST(RegisterMember + "doLogin")
    Observable<AccountBean> postLoginPassword(@Field("moblie_no") String mobile, @Field("password") String password);

    //重置登录密码
    @FormUrlEncoded
    @POST(RegisterMember + "updatePwdByPhoneNo")
    Observable<ResultDataBean> postResetPassword(@Field("moblie_no") String mobile, @Field("userVcode") String userVcode, @Field("password") String password);

    //*************************************手机号码开始

    //手机号码变更
    @FormUrlEncoded
    @POST(RegisterMember + "accountChange")
    Observable<ResultDataBean> postChangeMobile(@Field("new_moblie_no") String newMobile, @Field("userVcode") String userVcode, @Field("token") String token);

    //获取验证码
    @POST("smsSendAction.do?reqCode=send")
    Observable<ResultDataBean> postSendSms(@Query("moblie_no") String mobile);
    //*************************************手机号码开始结束

    //----------------vip
    //检查是否已加入
    @POST(RegisterMember + "checkIsJoin")
    Observable<ResultDataBean> postCheckIsJoin(@Query("consumer_id") String consumer_id);

    //----------------广告
    //查询广告
    @POST(AdvertisementAction + "queryAdvertisementInfo")
    Observable<AdsBean> postAds(@Body RequestBody body);

    //----------一键洗车
    //一键洗车
    @POST(OrderWashCar + "WashCar")
    Observable<List<CarWashBean>> postCarWash(@Body RequestBody body);

    //----------首页消息通知
    //查询通知列表
    @POST(PersonalCenter + "selectBulletinList")
    Observable<List<NotificationBean>> postSelectBulletinList(@Query("id") String id, @Query("start") int start, @Query("limit") int limit);

    //查询单条通知内容
    @POST(PersonalCenter + "selectOneBulletinDetails")
    Observable<NotificationDetailBean> postSelectOneBulletinDetails(@Query("id") String id);

    //消费者发起预约订单
    @POST(OrderBusiness + "initiateApp")
    Observable<ResultDataBean<AppointmentOrderBean>> postInitiateApp(@Body RequestBody body);

    //企业端用户是否接单
    @POST(OrderBusiness + "ifAcceptOrder")
    Observable<OrderStatusBean> postIfAcceptOrder(@Body RequestBody body);

    //根据企业关联id和消费者id查询订单
    @POST(OrderBusiness + "queryOrderByMidAndCid")
    Observable<List<OrderByMidAndCidBean>> postOrderByMidAndCid(@Body RequestBody body);

    //取消订单
    @POST(OrderBusiness + "cancelOrder")
    Observable<ResultDataBean> postCancelOrder(@Body RequestBody body);

    //根据订单编号查询订单详情
    @POST(OrderBusiness + "queryOrderDetails")
    Observable<OrderDetailBean> postQueryOrderDetails(@Body RequestBody body);

    //查询订单评价信息
    @POST(OrderAssess + "queryOrderAssessInfo")
    Observable<OrderAssessBean.OrderAssessInfoBean> postQueryOrderAssessInfo(@Body RequestBody body);

    //订单评价，查询星级评价
    @POST(OrderAssess + "queryOrderAssessStarAverage")
    Observable<AverageScoreBean> postQueryOrderAssessStarAverage(@Body RequestBody body);

    //添加订单评价
    @POST(OrderAssess + "insertOrderAssess")
    Observable<ResultDataBean> postInsertOrderAssess(@Body RequestBody body);

    //订单评价
    @POST(OrderAssess + "insertOrderAssess")
    Observable<ResultDataBean> postEvaluate(@Body RequestBody body);

    //多条件查询订单
    @POST(OrderBusiness + "queryOrderInfo")
    Observable<OrderBean> postQueryOrderInfo(@Body RequestBody body);

    //查询完成订单
    @POST(OrderBusiness + "orderCompleted")
    Observable<OrderBean> postOrderCompleted(@Body RequestBody body);

    //查询未完成订单
    @POST(OrderBusiness + "orderNotCompleted")
    Observable<OrderBean> postOrderNotCompleted(@Body RequestBody body);

    //--------------pay
    //订单余额支付
    @POST(OrderPayAction + "orderPayByBalance")
    Observable<PayResultBean> postOrderPayByBalance(@Body RequestBody body);

    //订单支付宝支付接口
    @POST(OrderPayAction + "cAppOrderPayByAli")
    Observable<PayResultAlipayBean> postOrderPayByAlipay(@Body RequestBody body);

    //订单微信支付接口
    @POST(OrderPayAction + "cAppOrderPayByWx")
    Observable<PayResultWechatBean> postOrderPayByWechat(@Body RequestBody body);

    //入会费支付宝支付
    @POST("cRegisterPayAction.do?reqCode=cAppRegisterPayByAli")
    Observable<PayResultAlipayBean> postRegisterPayByAlipay(@Query("consumer_id") String consumer_id);

    //入会费微信支付
    @POST("cRegisterPayAction.do?reqCode=cAppRegisterPayByWx")
    Observable<PayResultWechatBean> postRegisterPayByWechat(@Query("consumer_id") String consumer_id);

    //查询实时定位状态
    @POST(RealTimeLocation + "downloadSingleDetail")
    Observable<UserLocationDetailBean> postUserLocationDetail(@Body RequestBody body);


    //第三方账号登录接口
    @POST(ConsumerThreeAccountLogin + "threeAccountLogin")
    Observable<AccountBean> postThreeAccountLogin(@QueryMap Map<String, Object> param);

    //消费者账号注册接口
    @FormUrlEncoded
    @POST(RegisterMember + "register")
    Observable<ResultDataBean> postRegister(@FieldMap Map<String, Object> param);

    //消费者第三方账号注册接口
    @FormUrlEncoded
    @POST(ConsumerThreeAccountLogin + "registerByThirdAccount")
    Observable<ResultDataBean> postRegisterBindThreeAccount(@FieldMap Map<String, Object> param);


    //绑定第三方账号
    @POST(ConsumerThreeAccountLogin + "bindAccount")
    Observable<ResultDataBean> postBindThreeAccount(@QueryMap Map<String, Object> param);


    //----------------个人中心
    //个人中心
    @POST(PersonalCenter + "personalCenter")
    Observable<PersonalDataBean> postPersonalCenter(@Query("id") String id);

    //修改支付密码
    @FormUrlEncoded
    @POST(PersonalCenter + "updatePayPassword")
    Observable<ResultDataBean> alterPayPassword(@Field("id") String id, @Field("pay_password") String pay_password, @Field("new_pay_password") String new_pay_password);

    //我的钱包
    @POST(PersonalCenter + "myWallet")
    Observable<WalletBean> postMyWallet(@Query("id") String id);

    //我的钱包申请余额
    @FormUrlEncoded
    @POST(PersonalCenter + "applyForMoney")
    Observable<ResultDataBean> applyForMoney(@FieldMap Map<String, Object> param);

    //我的会员
    @POST(PersonalCenter + "myMember")
    Observable<List<MyMemberBean>> postSelectMyMemberList(@Query("id") String id, @Query("start") int start, @Query("limit") int limit);

    //我的会员服务记录
    @POST(PersonalCenter + "myMemberService")
    Observable<MyMemberWaterCourseBean> postMyMemberService(@Query("id") String id);

    //我的朋友列表
    @POST(PersonalCenter + "myCircleOfFriends")
    Observable<MyCircleBean> postMyCircle(@QueryMap Map<String, Object> param);

    //我的朋友列表的服务详情
    @POST(PersonalCenter + "myFriendServiceList")
    Observable<List<MyCircleDetailBean>> postMyCircleDetail(@QueryMap Map<String, Object> param);

    //朋友的朋友的列表
    @POST(PersonalCenter + "myFriendsOfFriends")
    Observable<MyFriendCircleBean> postMyFriendCircle(@QueryMap Map<String, Object> param);

    //朋友的朋友的服务详情
    @POST(PersonalCenter + "friendsOfFriendsTheService")
    Observable<MyFriendWaterCourseBean> postFriendsOfFriendsTheService(@Query("id") String id);

    //获取账户信息
    @POST(PersonalCenter + "selectThreeAccount")
    Observable<ThreeAccountBean> postThreeAccount(@Query("id") String id);

    //绑定第三方账户信息
    @POST(PersonalCenter + "addThreeAccount")
    Observable<ResultDataBean> postAddAccount(@Query("id") String id, @Query("wechat_account") String wechat_account, @Query("alipay_account") String alipay_account);

    //获取账户明细
    @POST(PersonalCenter + "queryConsumerMemberAccount")
    Observable<ResultListBean<AccountDetailsBean>> postAccountDetails(@Query("id") String id, @Query("beginDate") String beginDate, @Query("endDate") String endDate, @Query("start") int start, @Query("limit") int limit);

    //更换头像
    @Multipart
    @POST(PersonalCenter + "uploadPhotoAsAvatar")
    Observable<ResultDataBean> uploadPhotoAsAvatar(@Query("id") String id, @Part MultipartBody.Part img);

    //修改个人数据
    @POST(PersonalCenter + "editPersonalInformation")
    Observable<ResultDataBean> postEditPersonal(@QueryMap Map<String, Object> param);

    //意见反馈
    @POST(PersonalCenter + "submitFeedback")
    Observable<ResultDataBean> postFeedback(@Query("token") String token, @Query("content") String content);

    //获取排位
    @POST(PersonalCenter + "recommendRankingList")
    Observable<List<RankingBean>> postRankingList(@Query("start") int start, @Query("limit") int limit);

    //获取所有服务模块
    @GET("memberServiceModuleAction.do?reqCode=selectAllModule")
    Observable<ResultListBean<ModuleBean>> postAllModule();

    //根据id查询服务模块详情
    @POST("memberServiceModuleAction.do?reqCode=selectModuleDetailsById")
    Observable<ResultDataBean<ModuleInfoBean>> serviceManType(@Query("service_module_id") int service_module_id);

    //查询已绑定的第三方账号
    @POST(ConsumerThreeAccountLogin + "queryBindAccount")
    Observable<AccountThreeBean> queryBindThreeAccount(@Query("id") String id);

    //获取入会费用信息
    @POST("consumerMemberSpreadMoney.do?reqCode=selectAll")
    Observable<MemberCostBean> postBecomeMemberCost();

    //解绑第三方账号
    @POST(ConsumerThreeAccountLogin + "unbindAccount")
    Observable<ResultDataBean> postUnBindThreeAccount(@Query("id") String id, @Query("unbind_account_type") String type);

    //申请余额
    @POST(PersonalCenter + "applyForMoney")
    Observable<ResultDataBean> postApplyForMoney(@Query("consumer_id") String consumer_id, @Query("amount") String amount, @Query("passage_id") String passage_id);

    //设置支付密码
    @FormUrlEncoded
    @POST(PersonalCenter + "setPayPassword")
    Observable<ResultDataBean> postSetPayPassword(@Field("id") String consumer_id, @Field("pay_password") String pay_password);

    //*************************************忘记支付密码
    @FormUrlEncoded
    @POST(PersonalCenter + "forgetPayPassword")
    Observable<ResultDataBean> postResetPayPassword(@Field("id") String userId, @Field("moblie_no") String phone, @Field("userVcode") String verificationCode, @Field("new_pay_password") String new_pay_password);

    //实名认证状态
    @POST(PersonalCenter + "viewAuditInfo")
    Observable<CertificationBean> postIdentityVerificationState(@Query("id") String consumer_id);

    //实名认证
    @Multipart
    @POST(PersonalCenter + "identityVerification")
    Observable<ResultDataBean> postIdentityVerification(@QueryMap Map<String, Object> param, @Part List<MultipartBody.Part> img);

    //*************************************车辆提醒
    //注册录入车辆信息
    @POST(VehicleRemind + "inputVehicleInspectionInit")
    Observable<ResultDataBean> postVehicleRegister(@QueryMap Map<String, Object> param);

    //车辆提醒录入年检到期,保险到期
    @POST(VehicleRemind + "inputVehicleInsuranceOrDriversLicenseExpirationTime")
    Observable<ResultDataBean> postDrivingLicenceDate(@QueryMap Map<String, Object> param);

    //到期时间
    @POST(VehicleRemind + "selectExpirationTime")
    Observable<ResultListBean<ExpirationTimeBean>> postExpirationTime(@Query("id") String id);

    //行驶公里
    @POST(VehicleRemind + "updateNextCheckKm")
    Observable<ResultDataBean> postDrivingKilometer(@QueryMap Map<String, Object> param);


    //车辆检查项
    @POST(VehicleCheck + "selectVehicleInspectionInfo")
    Observable<List<InspectCarTableBean>> selectVehicleInspectionInfo(@Query("order_no") String orderNo,
                                                                      @Query("checkClass") String checkClass);


    /**
     * Spelled out as a literal path instead of using a shared prefix. The order number is appended
     * to the URL after reqCode.
     */
    @POST("entryCarInfo.do?reqCode=queryCarInfoByOrderNo")
    Observable<EntryCarInfoBean> queryEntryCarInfo(@Query("order_no") String order_no);

    //*************************************下载文件
    @Headers({"ShowProgress: true"})
    @GET("downloadFileAction.do")
    Observable<ResponseBody> downloadFile(@Query("name") String name, @Query("path") String path);

    @POST()
    Observable<ResponseBody> downloadFile(@Url String url);


}
