/*
 * Declares the Retrofit endpoints for account features: registration, password and code login,
 * password reset, verification codes, user and company info, security settings, top-up, app
 * messages, app version and e-sign contracts. It also covers the actions on common and factoring
 * orders, such as confirm, cancel, sign-for, receipts and shelving. Each method issues a POST to a
 * path resolved against the Retrofit base URL. Each returns an Observable of ResultModel with an
 * untyped payload and sends its request only when subscribed. Form methods encode their map as
 * url-encoded fields, and methods without parameters post an empty body.
 */
package com.welberix.common.api;

import com.welberix.common.network.ResultModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Order actions come in two parallel sets with separate paths. The commonOrder and orders calls
 * handle common deal orders, while the factorOrder calls and getFactorDealOrderDetails handle
 * factoring orders. Calls are cold: each subscription sends the request again, so resubscribing or
 * retrying confirmPayment, cancelOrder or xtRecharge repeats that server action. Map entries
 * become form fields through toString, and Retrofit rejects a null key or value with
 * IllegalArgumentException before anything is sent. batchUpdateMsgReadFlag and the other
 * parameterless calls post an empty body.
 */
public interface UserApi {

    /**
     *
     * @return   发起充值和升级
     */
    @FormUrlEncoded
    @POST("recharge/xtRecharge")
    Observable<ResultModel<Object>> xtRecharge(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   充值回调
     */
    @FormUrlEncoded
    @POST("recharge/rechargeCallback")
    Observable<ResultModel<Object>> rechargeCallback(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   应用消息列表
     */
    @FormUrlEncoded
    @POST("msg/queryAppMsgList")
    Observable<ResultModel<Object>> queryAppMsgList(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   应用消息中心-更新消息状态
     */
    @FormUrlEncoded
    @POST("msg/updateMsgReadFlag")
    Observable<ResultModel<Object>> updateMsgReadFlag(@FieldMap Map<String, Object> map);


    /**
     *
     * @return   用户基本信息
     */
    @POST("index/header/userInfo")
    Observable<ResultModel<Object>> getUserInfo();

    /**
     *
     * @return   接运商端获取验证码
     */
    @FormUrlEncoded
    @POST("common/sendMessages")
    Observable<ResultModel<Object>> sendMessages(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   安全中心查询
     */
    @POST("securityCenter/query")
    Observable<ResultModel<Object>> querySecurityCenter();

    /**
     *
     * @return   注册
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<ResultModel<Object>> register(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   承运商端银企银行开户信息
     */
    @POST("payment/companyInfo")
    Observable<ResultModel<Object>> getCompanyInfo();



    /**
     *
     * @return   登录
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<ResultModel<Object>> login(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   公司信息
     */
    @POST("aboutUs/appAboutUs")
    Observable<ResultModel<Object>> getAppAboutUs();

    /**
     *
     * @return   验证码登录
     */
    @FormUrlEncoded
    @POST("user/verificationCodeLogin")
    Observable<ResultModel<Object>> loginByVerificationCode(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   星银豆充值提示
     */
    @POST("recharge/rechargeBulletin")
    Observable<ResultModel<Object>> getRechargeBulletin();

    /**
     *
     * @return   忘记密码
     */
    @FormUrlEncoded
    @POST("user/forgetPassword")
    Observable<ResultModel<Object>> forgetPassword(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   应用消息中心-批量更新为已读状态
     */
    @POST("msg/batchUpdateMsgReadFlag")
    Observable<ResultModel<Object>> batchUpdateMsgReadFlag();

    /**
     *
     * @return   设置和修改支付密码
     */
    @FormUrlEncoded
    @POST("securityCenter/setPayPassword")
    Observable<ResultModel<Object>> setPayPassword(@FieldMap Map<String, Object> map);



    /**
     *
     * @return  获取零担发货人约车发布信息列表
     */
    @FormUrlEncoded
    @POST("orders/commonDealOrderList")
    Observable<ResultModel<Object>> getCommonDealOrderList(@FieldMap Map<String, Object > map);

    /**
     *
     * @return  获取保理运单发布信息列表
     */
    @FormUrlEncoded
    @POST("orders/queryFactorOrderList")
    Observable<ResultModel<Object>> queryFactorOrderList(@FieldMap Map<String, Object > map);

    /**
     *
     * @return  确认收款信息
     */
    @FormUrlEncoded
    @POST("commonOrder/confirmPayment")
    Observable<ResultModel<Object>> confirmPayment(@FieldMap Map<String, Object> map);

    /**
     *
     * @return  确认收货信息
     */
    @FormUrlEncoded
    @POST("commonOrder/confirmOrder")
    Observable<ResultModel<Object>> confirmOrder(@FieldMap Map<String, Object> map);

    /**
     *
     * @return  取消订单
     */
    @FormUrlEncoded
    @POST("commonOrder/cancelOrder")
    Observable<ResultModel<Object>> cancelOrder(@FieldMap Map<String, Object> map);

    /**
     *
     * @return  确认完成签收
     */
    @FormUrlEncoded
    @POST("commonOrder/finishSignFor")
    Observable<ResultModel<Object>> finishSignFor(@FieldMap Map<String, Object> map);

    /**
     *
     * @return  校验收货回单信息
     */
    @FormUrlEncoded
    @POST("commonOrder/checkRecite")
    Observable<ResultModel<Object>> checkRecite(@FieldMap Map<String, Object> map);

    /**
     *
     * @return  上传阅读回单
     */
    @FormUrlEncoded
    @POST("commonOrder/finishRecite")
    Observable<ResultModel<Object>> finishRecite(@FieldMap Map<String, Object> map);


    /**
     *
     * @return 查询零担发货人约车发布信息状态
     */
    @FormUrlEncoded
    @POST("orders/queryCommonDealOrderStatus")
    Observable<ResultModel<Object>>  queryCommonDealOrderStatus(@FieldMap Map<String, Object> map);

    /**
     *
     * @return 删除零担发布
     */
    @FormUrlEncoded
    @POST("orders/deleteCommonOrder")
    Observable<ResultModel<Object>>  deleteCommonOrder(@FieldMap Map<String, Object> map);

    /**
     *
     * @return 零担发布下架
     */
    @FormUrlEncoded
    @POST("orders/orderOffShelf")
    Observable<ResultModel<Object>>  orderOffShelf(@FieldMap Map<String, Object> map);

    /**
     *
     * @return 零担发布上架
     */
    @FormUrlEncoded
    @POST("orders/orderUpShelf")
    Observable<ResultModel<Object>>  orderUpShelf(@FieldMap Map<String, Object> map);

    /**
     *
     * @return 获取保理运单发布信息
     */
    @FormUrlEncoded
    @POST("orders/factorDealOrderDetails")
    Observable<ResultModel<Object>>  getFactorDealOrderDetails(@FieldMap Map<String, Object> map);

    /**
     *
     * @return 保理阅读回单
     */
    @FormUrlEncoded
    @POST("factorOrder/finishFactoringRecite")
    Observable<ResultModel<Object>>  finishFactoringRecite(@FieldMap Map<String, Object> map);

    /**
     *
     * @return 保理校验回单
     */
    @FormUrlEncoded
    @POST("factorOrder/checkFactoringRecite")
    Observable<ResultModel<Object>>  checkFactoringRecite(@FieldMap Map<String, Object> map);

    /**
     *
     * @return 保理确认收货
     */
    @FormUrlEncoded
    @POST("factorOrder/confirmOrder")
    Observable<ResultModel<Object>>  confirmFactoringOrder(@FieldMap Map<String, Object> map);

    /**
     *
     * @return 保理确认收款信息
     */
    @FormUrlEncoded
    @POST("factorOrder/confirmPaymentInfo")
    Observable<ResultModel<Object>>  confirmPaymentInfo(@FieldMap Map<String, Object> map);


    /**
     *
     * @return 确认签章接口
     */
    @FormUrlEncoded
    @POST("peaceSign/signContract")
    Observable<ResultModel<Object>>  signContract(@FieldMap Map<String, Object> map);

    /**
     *
     * @return 下载第三方合同接口
     */
    @FormUrlEncoded
    @POST("peaceSign/downloadContract")
    Observable<ResultModel<Object>>  downloadContract(@FieldMap Map<String, Object> map);

    /**
     *
     * @return 获取APP最新版本
     */
    @FormUrlEncoded
    @POST("user/queryAppVersion")
    Observable<ResultModel<Object>>  queryAppVersion(@FieldMap Map<String, Object> map);

}
