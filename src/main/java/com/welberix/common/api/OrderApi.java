/*
 * Declares the Retrofit endpoints for the order, invoice, contract, project hall, payment, bean
 * balance and e-sign features. Retrofit builds the implementation at runtime and resolves each
 * relative path against its configured base URL. Every method issues a POST and returns an RxJava
 * Observable of ResultModel. That Observable sends nothing until it is subscribed, and it sends a
 * fresh request on each subscription. Form methods turn their map into url-encoded fields,
 * multipart methods combine named RequestBody parts with prebuilt file parts, and methods with no
 * parameters post an empty body. Only the file upload call types its payload; every other call
 * leaves it as Object for the caller to convert.
 */
package com.welberix.common.api;

import com.welberix.common.network.ResultModel;
import com.welberix.zhong_lian_wang.bean.UploadPicModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Callers supply parameters as plain maps, so the field names and value types each endpoint
 * expects are not checked here. Retrofit turns each map value into a field with toString, and a
 * null key or value makes the call fail with IllegalArgumentException when it is built. In the
 * three multipart uploads, each requestBodyMap entry becomes a part named by its key. Every
 * MultipartBody.Part in partlist is added as is, so those parts must already carry their form name
 * and file name, for example through MultipartBody.Part.createFormData.
 */
public interface OrderApi {

    /**
     *
     * @return   获取 企业立项查询条件
     */
    @POST("hall/searchConditions")
    Observable<ResultModel<Object>> searchConditions();
    /**
     *
     * @return   首页新闻列表
     */
    @FormUrlEncoded
    @POST("aboutUs/queryHomeNewsList")
    Observable<ResultModel<Object>> queryHomeNewsList(@FieldMap Map<String, Object> map);


    /**
     *
     * @return   上传文件
     */
    @Multipart
    @POST("oss/fileUpload")
    Observable<ResultModel<UploadPicModel>> uploadFile(
            @PartMap Map<String, RequestBody> requestBodyMap,
            @Part List<MultipartBody.Part> partlist
    );

    /**
     *
     * @return   获取星银豆明细
     */
    @POST("accountManage/queryUserXTBeans")
    Observable<ResultModel<Object>> queryUserXtBeans();
    /**
     *
     * @return   获取首页信息
     */
    @FormUrlEncoded
    @POST("index/getHomeInfo")
    Observable<ResultModel<Object>> getHomeInfo(@FieldMap Map<String, Object> map);


    /**
     *
     * @return   承运商上传发票
     */
    @Multipart
    @POST("release/uploadInvoice")
    Observable<ResultModel<Object>> uploadInvoice(
            @PartMap Map<String, RequestBody> requestBodyMap,
            @Part List<MultipartBody.Part> partlist
    );

    /**
     *
     * @return   查询用户下企业列表
     */
    @POST("orders/selectEnterpriseList")
    Observable<ResultModel<Object>> selectEnterpriseList();

    /**
     *
     * @return   支付类型列表
     */
    @FormUrlEncoded
    @POST("payment/payTypeList")
    Observable<ResultModel<Object>> getPayTypeList(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   上传合同
     */
    @Multipart
    @POST("release/uploadContracts")
    Observable<ResultModel<Object>> uploadContracts(
            @PartMap Map<String, RequestBody> requestBodyMap,
            @Part List<MultipartBody.Part> partlist
    );
    /**
     *
     * @return   异常件类型列表
     */
    @POST("release/defectTypeList")
    Observable<ResultModel<Object>> getDefectTypeList();

    /**
     *
     * @return   查询企业账户
     */
    @FormUrlEncoded
    @POST("release/findAccount")
    Observable<ResultModel<Object>> findAccount(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   更多项目查询
     */
    @FormUrlEncoded
    @POST("hall/details")
    Observable<ResultModel<Object>> getHallDetails(@FieldMap Map<String, Object> map);

    /**
     * Posts the map as form fields to commonOrder/receiveOrder, the same path prefix used by the
     * confirm, cancel, sign-for and receipt calls in UserApi. Nothing is sent until the returned
     * Observable is subscribed, and subscribing twice sends the order request twice.
     */
    @FormUrlEncoded
    @POST("commonOrder/receiveOrder")
    Observable<ResultModel<Object>> receiveOrder(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   订单账单接口
     */
    @FormUrlEncoded
    @POST("hall/billList")
    Observable<ResultModel<Object>> getBillList(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   约车发布信息详情
     */
    @FormUrlEncoded
    @POST("orders/commonDealOrderDetails")
    Observable<ResultModel<Object>> getCommonDealOrderDetails(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   识别接口
     */
    @FormUrlEncoded
    @POST("common/recognitionBill")
    Observable<ResultModel<Object>> recognizeBill(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   可开票金额和税金计算
     */
    @FormUrlEncoded
    @POST("index/right/billCalculate")
    Observable<ResultModel<Object>> calculateBill(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   承运商已上传的发票列表
     */
    @FormUrlEncoded
    @POST("release/invoiceList")
    Observable<ResultModel<Object>> getInvoiceList(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   发票选中上传
     */
    @FormUrlEncoded
    @POST("release/saveInvoice")
    Observable<ResultModel<Object>> saveInvoice(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   下载发票接口
     */
    @FormUrlEncoded
    @POST("release/getInvoiceUrl")
    Observable<ResultModel<Object>> getInvoiceUrl(@FieldMap Map<String, Object> map);


    /**
     *
     * @return   删除发票
     */
    @FormUrlEncoded
    @POST("release/delInvoice")
    Observable<ResultModel<Object>> deleteInvoice(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   贸易合同列表
     */
    @FormUrlEncoded
    @POST("release/contractList")
    Observable<ResultModel<Object>> getContractList(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   删除贸易合同
     */
    @FormUrlEncoded
    @POST("release/delContract")
    Observable<ResultModel<Object>> deleteContract(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   保理运单发布
     */
    @FormUrlEncoded
    @POST("release/factoringOrders/savePublish")
    Observable<ResultModel<Object>> saveFactoringOrderPublish(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   订单运营发布
     */
    @FormUrlEncoded
    @POST("release/orders/savePublish")
    Observable<ResultModel<Object>> saveOrderPublish(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   获取星银豆明细详情
     */
    @FormUrlEncoded
    @POST("accountManage/queryXTBeansDetail")
    Observable<ResultModel<Object>> queryXtBeansDetail(@FieldMap Map<String, Object> map);
    /**
     *
     * @return   查询安信签账户信息
     */
    @FormUrlEncoded
    @POST("peaceSign/queryAnXinSignInfo")
    Observable<ResultModel<Object>> queryAnXinSignInfo(@FieldMap Map<String, Object> map);

    /**
     *
     * @return   创建安信签账户
     */
    @FormUrlEncoded
    @POST("peaceSign/createAnXinAccount")
    Observable<ResultModel<Object>> createAnXinAccount(@FieldMap Map<String, Object> map);


}
