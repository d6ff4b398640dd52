/*
 * Wraps an injected ApiInterface so callers reach the backend requests through one object, and
 * adds a locally built one-second countdown stream. Every request method passes its arguments in
 * the same order to an ApiInterface method and returns that Observable untouched. No threading,
 * retry or error mapping is added, so subscribers choose schedulers and handle failures. The only
 * shared state is the interface reference set in the constructor. changeMobilePhone also reads the
 * signed-in user id from UserInfoHelper at call time, and countdown never touches the interface.
 */
package com.jalvotec.carbehalf.http;

import com.jalvotec.carbehalf.http.api.ApiInterface;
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
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.UserInfoHelper;

/**
 * No method depends on another's result or on any state besides the injected interface, so callers
 * may invoke them in any order and as often as needed.
 */
public class RetrofitHelper {

    /**
     * Assigned once by the constructor and never reassigned in this class; a null passed in shows
     * up as a NullPointerException on the first request call, not at construction.
     */
    private ApiInterface mApiInterface;

    /**
     * Receives an already built interface instead of creating one, so any implementation can be
     * wired in, including one used for tests.
     */
    public RetrofitHelper(ApiInterface mApiInterface) {
        this.mApiInterface = mApiInterface;
    }


    /**
     * Emits the remaining seconds from time down to 0, one per second, with the first value
     * emitted immediately; for time = 3 the values are 3, 2, 1, 0 at 0 s, 1 s, 2 s and 3 s, and
     * then the stream completes.
     */
    public Observable<Integer> countdown(int time) {
        // Negative input is clamped because RxJava's take rejects a negative count; with time = -5
        // the stream emits a single 0 at once and completes.
        if (time < 0) {
            time = 0;
        }
        // The anonymous Function below can capture only effectively final locals, and time may be
        // reassigned above, so its value is copied into a final variable here.
        final int countTime = time;
        // By default interval runs on RxJava's computation scheduler, so values arrive off the
        // subscribing thread and UI code needs observeOn; it never ends on its own, which is why
        // take bounds it.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        // aLong is the tick index starting at 0, so subtracting it counts down:
                        // tick 2 with countTime 3 yields 1. take(countTime + 1) keeps ticks 0
                        // through countTime, so the last value is 0.
                        return countTime - aLong.intValue();
                    }
                }).take(countTime + 1);
    }


    /*-------------------------------------公共条目------------------------------------*/

    /**
     * 查询所有模块
     *
     * @return
     */
    public Observable<ResultListBean<ModuleBean>> postAllModule() {
        // This method does not subscribe; when any request runs depends on the returned Observable
        // and on the caller subscribing to it.
        return mApiInterface.postAllModule();
    }

    /*-----------------------------------注册/登录----------------------------------*/

    /**
     * 获取验证码
     *
     * @param mobile_phone
     * @return
     */
    public Observable<ResultDataBean> fetchSms(String mobile_phone) {
        // The phone number is passed as given, with no format or empty check in this layer.
        return mApiInterface.postSendSms(mobile_phone);
    }

    /**
     * 广告请求
     *
     * @return
     */
    public Observable<AdsBean> fetchAds(RequestBody requestBodyid) {

        // The caller builds the RequestBody, including its media type and content, and this
        // wrapper neither inspects nor rewrites it.
        return mApiInterface.postAds(requestBodyid);
    }

    /**
     * 查询注册的费用
     *
     * @return
     */
    public Observable<MemberCostBean> postBecomeMemberCost() {
        // Takes no arguments, so this layer attaches no user identity to the fee query.
        return mApiInterface.postBecomeMemberCost();
    }

    /**
     * 注册信息-微信支付
     *
     * @param memberID
     * @return
     */
    public Observable<PayResultWechatBean> postRegisterPayByWechat(String memberID) {
        // The WeChat and Alipay registration payments take the same memberID but return different
        // result beans, so callers handle each channel's response separately.
        return mApiInterface.postRegisterPayByWechat(memberID);
    }

    public Observable<PayResultAlipayBean> postRegisterPayByAlipay(String memberID) {
        // This is the Alipay counterpart of the method above; memberID is forwarded unchanged.
        return mApiInterface.postRegisterPayByAlipay(memberID);
    }

    /**
     * 注册是否加入
     *
     * @param mid
     * @return
     */
    public Observable<ResultDataBean> postCheckIsJoin(String mid) {
        // mid is forwarded as is, and an empty or null value is not filtered out here.
        return mApiInterface.postCheckIsJoin(mid);
    }

    /**
     * 注册
     *
     * @param params 注册信息
     * @return
     */
    public Observable<ResultDataBean> register(Map<String, Object> params) {
        // The map is passed by reference with no key checks, so its key names and value types must
        // match what postRegister on the interface accepts.
        return mApiInterface.postRegister(params);
    }

    /**
     * 登录
     *
     * @param mobilePhone
     * @param password
     * @return
     */
    public Observable<AccountBean> login(String mobilePhone, String password) {
        // Both arguments are Strings, so swapping them would still compile; keep the phone number
        // first and the password second.
        return mApiInterface.postLoginPassword(mobilePhone, password);
    }

    /**
     * 验证码登录
     *
     * @param mobile_phone
     * @param validate_code
     * @return
     */
    public Observable<AccountBean> loginCode(String mobile_phone, String validate_code) {
        // The same ordering rule applies here: phone number first, then the verification code.
        return mApiInterface.postLoginCode(mobile_phone, validate_code);
    }


    /**
     * 密码找回设置
     *
     * @param mobile_phone
     * @param validate_code
     * @param password
     * @return
     */
    public Observable<ResultDataBean> resetPassword(String mobile_phone, String validate_code, String password) {
        // Three positional Strings are passed in the order phone, code, password, and a swap
        // between them would not be caught by the compiler.
        return mApiInterface.postResetPassword(mobile_phone, validate_code, password);
    }

    /**
     * 修改手机号
     *
     * @param new_mobile_phone
     * @param validate_code
     * @return
     */
    public Observable<ResultDataBean> changeMobilePhone(String new_mobile_phone, String validate_code) {
        // Unlike the other wrappers, this one supplies a third argument itself. The user id is
        // read from UserInfoHelper on every call, so it reflects whoever is signed in at that
        // moment.
        return mApiInterface.postChangeMobile(new_mobile_phone, validate_code, UserInfoHelper.getUserId());
    }

    /**
     * @param requestBodyid
     * @return
     */
    public Observable<UserLocationDetailBean> postUserLocationDetail(RequestBody requestBodyid) {
        // The caller prepares the body, and it goes through without being read or changed.
        return mApiInterface.postUserLocationDetail(requestBodyid);
    }
    /*-------------------------------------车主个人中心------------------------------------*/

    /**
     * 查询个人中心信息
     *
     * @param id
     * @return
     */
    public Observable<PersonalDataBean> fetchPersonalCenter(String id) {
        // id is sent as given, and neither null nor empty values are rejected in this layer.
        return mApiInterface.postPersonalCenter(id);
    }

    /**
     * 查询用户的年费到期时间
     *
     * @param id
     * @return
     */
    public Observable<ResultListBean<ExpirationTimeBean>> fetchExpirationTime(String id) {
        // Returns a ResultListBean wrapper rather than a single bean, so callers read the
        // expiration entries from the list it carries.
        return mApiInterface.postExpirationTime(id);
    }

    /**
     * 查询认证信息中的提交状态
     *
     * @param id
     * @return
     */
    public Observable<CertificationBean> postIdentityVerificationState(String id) {
        // Returns a CertificationBean directly rather than a generic result wrapper.
        return mApiInterface.postIdentityVerificationState(id);
    }

    /**
     * Forwards the url unchanged. The overload below takes a file's name and path instead.
     */
    public Observable<ResponseBody> downloadFile(String url) {
        return mApiInterface.downloadFile(url);
    }

    public Observable<ResponseBody> downloadFile(String name, String path) {
        // Passes name and path in that order; because both overloads exist, a call with one String
        // selects the url version above.
        return mApiInterface.downloadFile(name, path);
    }

    /**
     * 上传图片，需要文件流和对象
     *
     * @param params
     * @param file
     * @return
     */
    public Observable<ResultDataBean> postIdentityVerification(Map<String, Object> params,
                                                               List<MultipartBody.Part> file) {
        // The field map and the multipart list travel in one call; an empty list of parts is
        // forwarded as is rather than rejected.
        return mApiInterface.postIdentityVerification(params, file);
    }

    /*-------------------------------------钱包------------------------------------*/

    /**
     * 申请提现
     *
     * @param id
     * @param amount
     * @param passage_id
     * @return
     */
    public Observable<ResultDataBean> postApplyForMoney(String id, String amount, String passage_id) {
        // amount is a String, so number formatting and decimal places are left to the caller, and
        // nothing is parsed here.
        return mApiInterface.postApplyForMoney(id, amount, passage_id);
    }

    /**
     * 我的钱包-订单支付
     *
     * @param id
     * @return
     */
    public Observable<WalletBean> postMyWallet(String id) {
        // Returns a WalletBean rather than a list or generic result wrapper.
        return mApiInterface.postMyWallet(id);
    }

    /**
     * 我的钱包-第三方账号
     *
     * @param id
     * @return
     */
    public Observable<ThreeAccountBean> postThreeAccount(String id) {
        // id is the only input, and it goes through without any change.
        return mApiInterface.postThreeAccount(id);
    }

    /**
     * 我的钱包-账户明细
     *
     * @param id
     * @param beginDate
     * @param endDate
     * @param start
     * @param limit
     * @return
     */
    public Observable<ResultListBean<AccountDetailsBean>> postAccountDetails(String id, String beginDate, String endDate, int start, int limit) {
        // The dates are Strings whose format is set by the caller. start and limit are passed
        // without range checks, so start = 0 with limit = 10 reaches the interface exactly as
        // those values.
        return mApiInterface.postAccountDetails(id, beginDate, endDate, start, limit);
    }

    /**
     * 插入提现记录
     *
     * @param params
     * @return
     */
    public Observable<ResultDataBean> applyForMoney(Map<String, Object> params) {
        // This map-based withdrawal call reaches a different interface method from
        // postApplyForMoney, so the two are not interchangeable here.
        return mApiInterface.applyForMoney(params);
    }

    /**
     * 绑定微信，支付宝
     *
     * @param id
     * @param wechat_account
     * @param ali_account
     * @return
     */
    public Observable<ResultDataBean> postAddAccount(String id, String wechat_account, String ali_account) {
        // Both account fields go in one call; a null or empty value for either is forwarded
        // unchanged.
        return mApiInterface.postAddAccount(id, wechat_account, ali_account);
    }

    /**
     * 设置支付密码
     *
     * @param id
     * @param pay_password
     * @return
     */
    public Observable<ResultDataBean> postSetPayPassword(String id, String pay_password) {
        // id comes first and the new pay password second, both as plain Strings.
        return mApiInterface.postSetPayPassword(id, pay_password);
    }

    /**
     * 修改支付密码
     *
     * @param id
     * @param pay_password
     * @param new_password
     * @return
     */
    public Observable<ResultDataBean> alterPayPassword(String id, String pay_password, String new_password) {
        // The current password must come before the new one; swapping them still compiles.
        return mApiInterface.alterPayPassword(id, pay_password, new_password);
    }

    /**
     * 支付密码重置
     *
     * @param id
     * @param mobile_phone
     * @param validate_code
     * @param new_pay_password
     * @return
     */
    public Observable<ResultDataBean> resetPayPassword(String id, String mobile_phone, String validate_code, String new_pay_password) {
        // Four positional Strings; keep validate_code and new_pay_password in this order.
        return mApiInterface.postResetPayPassword(id, mobile_phone, validate_code, new_pay_password);
    }


    /**
     * 公告
     *
     * @param id
     * @param start
     * @param limit
     * @return
     */
    public Observable<List<NotificationBean>> postSelectBulletinList(String id, int start, int limit) {
        // Paging values go through unchecked, and the result is a bare List with no wrapper.
        return mApiInterface.postSelectBulletinList(id, start, limit);
    }


    /**
     * 我的会员
     *
     * @param id
     * @param start
     * @param limit
     * @return
     */
    public Observable<List<MyMemberBean>> postSelectMyMemberList(String id, int start, int limit) {
        // Same paging pattern as the bulletin list: id, then start, then limit.
        return mApiInterface.postSelectMyMemberList(id, start, limit);
    }

    /**
     * 排行榜
     *
     * @param start
     * @param limit
     * @return
     */
    public Observable<List<RankingBean>> postRankingList(int start, int limit) {
        // This paging call takes no user id, only start and limit.
        return mApiInterface.postRankingList(start, limit);
    }

    /**
     * 获取公告详情
     *
     * @param id
     * @return
     */
    public Observable<NotificationDetailBean> postSelectOneBulletinDetails(String id) {
        // Fetches one bulletin by id and returns its detail bean.
        return mApiInterface.postSelectOneBulletinDetails(id);
    }

    /*-------------------------------------个人资料-个人信息------------------------------------*/

    /**
     * 编辑个人信息
     *
     * @param params
     * @return
     */
    public Observable<ResultDataBean> postEditPersonal(Map<String, Object> params) {
        // Which profile fields change is decided entirely by the caller's map keys.
        return mApiInterface.postEditPersonal(params);
    }

    /**
     * 意见反馈
     *
     * @param token
     * @param content
     * @return
     */
    public Observable<ResultDataBean> postFeedback(String token, String content) {
        // token is the first argument here, while most other wrappers start with a user id.
        return mApiInterface.postFeedback(token, content);
    }

    public Observable<ResultDataBean> postVehicleRegister(Map<String, Object> params) {
        // The registration fields live in the map, and this layer adds or checks nothing.
        return mApiInterface.postVehicleRegister(params);
    }

    public Observable<ResultDataBean> postDrivingLicenceDate(Map<String, Object> params) {
        // Any date in the map keeps whatever format the caller chose.
        return mApiInterface.postDrivingLicenceDate(params);
    }

    public Observable<ResultDataBean> postDrivingKilometer(Map<String, Object> params) {
        // The mileage values are forwarded inside the map as given.
        return mApiInterface.postDrivingKilometer(params);
    }

    public Observable<ResultDataBean> uploadPhotoAsAvatar(String id, MultipartBody.Part photo) {
        // The single multipart part is built by the caller, and id goes before it.
        return mApiInterface.uploadPhotoAsAvatar(id, photo);
    }

    /*-------------------------------------我的会员（我名下的）服务水路------------------------------------*/
    public Observable<MyMemberWaterCourseBean> postMyMemberService(String id) {
        // Returns the member service bean for this id without paging arguments.
        return mApiInterface.postMyMemberService(id);
    }

    /*-------------------------------------些好友的水(我邀请好友的同时，再邀请更多的)------------------------------------*/
    public Observable<MyFriendWaterCourseBean> postFriendsOfFriendsTheService(String id) {
        // Same shape as the call above, but it returns the friends-of-friends bean.
        return mApiInterface.postFriendsOfFriendsTheService(id);
    }

    /**
     * 我的圈子
     *
     * @param params
     * @return
     */
    public Observable<MyCircleBean> postMyCircle(Map<String, Object> params) {
        // Takes a whole parameter map and forwards it unchanged.
        return mApiInterface.postMyCircle(params);
    }

    /**
     * 我的友盟奖励
     *
     * @param params
     * @return
     */
    public Observable<MyFriendCircleBean> postMyFriendCircle(Map<String, Object> params) {
        // Takes a parameter map and forwards it unchanged.
        return mApiInterface.postMyFriendCircle(params);
    }

    /**
     * 我的会员详细
     *
     * @param map
     * @return
     */
    public Observable<List<MyCircleDetailBean>> postMyCircleDetail(Map<String, Object> map) {
        // Returns a bare List of detail beans, unlike the two circle calls above that return
        // single beans.
        return mApiInterface.postMyCircleDetail(map);
    }

    /**
     * 余额支付
     *
     * @param requestBodyid
     * @return
     */
    public Observable<PayResultBean> postOrderPayByBalance(RequestBody requestBodyid) {
        // Each order payment channel returns its own bean: balance, WeChat and Alipay give three
        // different types.
        return mApiInterface.postOrderPayByBalance(requestBodyid);
    }

    public Observable<PayResultWechatBean> postOrderPayByWechat(RequestBody requestBodyid) {
        // The WeChat order payment takes the same caller-built body style as the balance and
        // Alipay payments.
        return mApiInterface.postOrderPayByWechat(requestBodyid);
    }

    /**
     * 支付宝支付
     *
     * @param requestBodyid
     * @return
     */
    public Observable<PayResultAlipayBean> postOrderPayByAlipay(RequestBody requestBodyid) {
        // The body is forwarded unchanged, and the result is specific to Alipay.
        return mApiInterface.postOrderPayByAlipay(requestBodyid);
    }

    /**
     * 第三方账号登录
     *
     * @param openid 第三方账号ID
     * @return
     */
    public Observable<AccountBean> postThreeAccountLogin(Map<String, Object> openid) {
        // The map is forwarded unchanged, and the result is the same AccountBean type that the
        // password and code logins return.
        return mApiInterface.postThreeAccountLogin(openid);
    }

    /**
     * 查询第三方绑定的账号集合
     *
     * @param id 车主ID
     * @return
     */
    public Observable<AccountThreeBean> queryBindThreeAccount(String id) {
        // id is the only input, and it goes through unchanged.
        return mApiInterface.queryBindThreeAccount(id);
    }

    /**
     * 绑定第三方账号
     * mobile_phone：车主手机号
     * openid：第三方openid
     * loginFrom：1 微信，2 qq，3 微博，14微信公众号
     *
     * @return
     */
    public Observable<ResultDataBean> postBindThreeAccount(Map<String, Object> map) {
        // Map keys and values are forwarded as supplied, with no check here that loginFrom holds
        // one of the documented codes.
        return mApiInterface.postBindThreeAccount(map);
    }

    /**
     * 注册后直接绑定账户
     *
     * @param map
     * @return mobilePhone:注册手机号
     * openid：注册第三方openId
     * loginFrom：注册类型1，微信，2，qq,3，微博
     */
    public Observable<ResultDataBean> postRegisterBindThreeAccount(Map<String, Object> map) {
        // Uses a different interface method from postBindThreeAccount, though both take a map.
        return mApiInterface.postRegisterBindThreeAccount(map);
    }


    /**
     * * 第三方账号解绑
     *
     * @param id                  车主ID
     * @param unbind_account_type 解绑账号类型
     * @return
     */
    public Observable<ResultDataBean> postUnBindThreeAccount(String id, String unbind_account_type) {
        // unbind_account_type is a String here, so its value set is not enforced by this layer.
        return mApiInterface.postUnBindThreeAccount(id, unbind_account_type);
    }


    /*-----------------------------------------车主评价---------------------------------------*/

    /**
     * 车主查询信息
     *
     * @return
     */
    public Observable<OrderAssessBean.OrderAssessInfoBean> postQueryOrderAssessInfo(RequestBody requestBodyid) {
        // The result is the nested OrderAssessInfoBean, not the outer OrderAssessBean.
        return mApiInterface.postQueryOrderAssessInfo(requestBodyid);
    }

    /**
     * 车主评价最大开始评分
     *
     * @param requestBodyid
     * @return
     */
    public Observable<AverageScoreBean> postQueryOrderAssessStarAverage(RequestBody requestBodyid) {
        // The caller-built body is forwarded unchanged, and the result is an AverageScoreBean.
        return mApiInterface.postQueryOrderAssessStarAverage(requestBodyid);
    }

    /**
     * 车主评价插入……
     *
     * @param requestBodyid
     * @return
     */
    public Observable<ResultDataBean> postInsertOrderAssess(RequestBody requestBodyid) {
        // Returns the generic result with no type argument, like the other write calls.
        return mApiInterface.postInsertOrderAssess(requestBodyid);
    }

    /*-----------------------------------------订单查询---------------------------------------*/

    /**
     * @param requestBodyid
     * @return
     */
    public Observable<OrderBean> postQueryOrderInfo(RequestBody requestBodyid) {
        // The three order queries here and below share the OrderBean result type and differ only
        // in the interface method called.
        return mApiInterface.postQueryOrderInfo(requestBodyid);
    }

    /**
     * 查询车主订单包含已完成和未点击完成和未点击的订单
     *
     * @param consumerId
     * @return
     */
    public Observable<OrderBean> postOrderCompleted(RequestBody consumerId) {
        // Although the parameter is named consumerId, it is a RequestBody like the others.
        return mApiInterface.postOrderCompleted(consumerId);
    }

    /**
     * 查询未完成和未点击的订单
     *
     * @param requestBodyid
     * @return
     */
    public Observable<OrderBean> postOrderNotCompleted(RequestBody requestBodyid) {
        // The body is passed through without being read or changed.
        return mApiInterface.postOrderNotCompleted(requestBodyid);
    }

    /**
     * 订单查询一条数据
     *
     * @param requestBodyid
     * @return
     */
    public Observable<OrderDetailBean> postQueryOrderDetails(RequestBody requestBodyid) {
        // Returns a single OrderDetailBean rather than an OrderBean.
        return mApiInterface.postQueryOrderDetails(requestBodyid);
    }

    /**
     * 评分、意见
     *
     * @param requestBodyid
     * @return
     */
    public Observable<ResultDataBean> postEvaluate(RequestBody requestBodyid) {
        // The score and comment are whatever the caller placed in the body.
        return mApiInterface.postEvaluate(requestBodyid);
    }

    /**
     * 车辆查询 进入车辆信息列表
     *
     * @param checkClass
     * @return
     */
    public Observable<List<InspectCarTableBean>> selectVehicleInspectionInfo(String orderNo, String checkClass) {
        // orderNo is forwarded alongside checkClass even though only checkClass is documented above.
        return mApiInterface.selectVehicleInspectionInfo(orderNo, checkClass);
    }

    /**
     * 车主发起APP
     *
     * @param requestBodyid
     * @return
     */
    public Observable<ResultDataBean<AppointmentOrderBean>> postInitiateApp(RequestBody requestBodyid) {
        // The payload comes wrapped as ResultDataBean<AppointmentOrderBean>, so callers unwrap it
        // from the generic result.
        return mApiInterface.postInitiateApp(requestBodyid);
    }

    /**
     * 服务人模块筛选商圈
     *
     * @param moduleID
     * @return
     */
    public Observable<ResultDataBean<ModuleInfoBean>> serviceManType(int moduleID) {
        // moduleID is an int, unlike the String ids used by most other wrappers.
        return mApiInterface.serviceManType(moduleID);
    }

    /**
     * 取消订单
     *
     * @param requestBodyid
     * @return
     */
    public Observable<ResultDataBean> postCancelOrder(RequestBody requestBodyid) {
        // The body is forwarded unchanged to the cancel call.
        return mApiInterface.postCancelOrder(requestBodyid);
    }

    /**
     * 车主是否接单
     *
     * @param requestBodyid
     * @return
     */
    public Observable<OrderStatusBean> postIfAcceptOrder(RequestBody requestBodyid) {
        // The status comes back as an OrderStatusBean for the caller to inspect.
        return mApiInterface.postIfAcceptOrder(requestBodyid);
    }

    /**
     * 查询订单信息、若没有则新建一份
     *
     * @param requestBodyid
     * @return
     */
    public Observable<List<OrderByMidAndCidBean>> postOrderByMidAndCid(RequestBody requestBodyid) {
        // Returns a List even for a single matching order, so callers read its first element.
        return mApiInterface.postOrderByMidAndCid(requestBodyid);
    }


    /**
     * 车主查询洗车信息
     * @param webRequestBodyid
     * @return
     */
    public Observable<List<CarWashBean>> postCarWash(RequestBody webRequestBodyid){
        // The body built by the caller is forwarded unchanged, and the result is a bare List.
        return mApiInterface.postCarWash(webRequestBodyid);
    }
    /**
     * 进场信息
     * @param orderNo
     * @return
     */
    public Observable<EntryCarInfoBean> queryEntryCarInfo(String orderNo){
        // orderNo is a plain String and is sent without validation.
        return mApiInterface.queryEntryCarInfo(orderNo);
    }
}
