/*
 * Holds the details of one order as private fields with paired getters and setters. It is
 * Serializable, so an instance can be written out and read back by Java serialization. No method
 * computes anything: each setter stores its argument as given and each getter returns it. States,
 * names, amounts and day counts are therefore never checked against one another. Money and rates
 * are strings, codes are ints, and related records arrive as lists kept by reference.
 */
package com.welberix.zhong_lian_wang.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's shape. Adding,
 * removing or retyping a field changes that id and stops older serialized copies from being read
 * back. Writing an instance also requires every non-null list and each of its elements to be
 * serializable, or a NotSerializableException is thrown.
 */
public class OrderDetailModel implements Serializable {

    /**
     * acceptorCnapsCode : 承兑行联号
     * acceptorName : 承兑人
     * adjustDays : 调整天数
     * balance : 电子发票余额
     * billAccount : 发票账号（票交号）
     * billAmount : 票面金额
     * billImage : 发票影印件
     * billInfoId : 票据信息ID
     * billNumber : 发票号码
     * billType : 发票类型：0是电子票，1是纸质票
     * buyerAcceptorName : 收票人
     * cancelReason : 取消理由
     * days : 距离汇票到期天数
     * deduction : 扣费
     * expireTime : 汇票到期时间
     * name : 公司
     * orderNumber : 订单编号
     * orderState : 订单状态（0-待付款，1-待接单，2-待交易，3-待清算，4-已完结）
     * orderStateName : 订单状态名
     * paymentAmount : 支付金额
     * redirectPayUrl : 支付机构（钱包地址）
     * sellerAcceptorName : 出票人
     * transferCount : 转让次数
     * txAmount : 实际交易金额
     * updateTime : 详情-发布时间
     * xtBillTradeProtocol : 交易协议
     * yearRate : 年化利率（%）
     */
    private String currentTime;
    /**
     * Contract and invoice lists use the same FactoringOrderDetailModel nested types as
     * MerchantTicketModel.TradeBackBean. The lists can therefore be assigned between the two
     * models without conversion.
     */
    private List<FactoringOrderDetailModel.ContractListBean> contractList;
    private List<FactoringOrderDetailModel.InvoiceListBean> invoiceList;
    /**
     * A third company id, alongside the publishing and receiving ids below. Nothing here relates
     * it to either of them.
     */
    private String companyId;
    /**
     * Defects come in three forms here: appDefectList, defectStr and defectList. Each is set
     * separately and nothing keeps them in step. appDefectList also uses a different element type
     * from defectList.
     */
    private List<DefectModel> appDefectList;
    private String defectStr;
    private List<DefectListModel> defectList;
    private String handlingFee;//承兑手续费
    /**
     * Held as text, like the fee itself. No codes or allowed values are defined here, so readers
     * must compare it as a string.
     */
    private String handlingFeeType;//承兑手续费类型
    private String realPay;//实际支付
    /**
     * The days field below is documented as the same distance to expiry but is a separate value.
     * Neither is derived from the other or from expireTime, so both must be filled if both are
     * shown.
     */
    private int restDays;//距离到期天数
    private String publishCompanyName;//发布企业
    private String publishCompanyId;//发布企业ID
    private String receiveCompanyName;//接单企业
    private String receiveCompanyId;//接单企业ID
    private String rejectReason;
    private String acceptorCnapsCode;
    private String acceptorName;
    private int adjustDays;
    private String balance;
    private String billAccount;
    private String billAmount;
    private String billImage;
    private String billInfoId;
    private String billNumber;
    private int billType;
    /**
     * No codes are defined here. An unset value reads as 0, so 0 cannot by itself signal that no
     * calculation type was chosen.
     */
    private int calculateType;//计算类型
    private String buyerAcceptorName;
    private String cancelReason;
    private int days;
    private String deduction;
    private String expireTime;
    private String name;
    private String orderNumber;
    /**
     * The documented states run from 0 to 4. An unset field also reads as 0, the pending-payment
     * code, so a record missing this value looks like one awaiting payment.
     */
    private int orderState;
    /**
     * Stored text, not derived from orderState, so the two can disagree if only one is changed.
     */
    private String orderStateName;
    private String paymentAmount;
    private String redirectPayUrl;
    private String sellerAcceptorName;
    private int transferCount;
    /**
     * paymentAmount, txAmount and realPay are separate strings. No relation between them is
     * enforced, so each must be set on its own.
     */
    private String txAmount;
    private String updateTime;
    private String xtBillTradeProtocol;
    private String yearRate;
    private String typeName;
    /**
     * Here the payment-gateway data is a list named paymentGateway. MerchantTicketModel instead
     * uses a String with that name plus a separate list, so the two models do not map field for
     * field by name.
     */
    private List<PaymentGatewayModel> paymentGateway;

    public String getAcceptorCnapsCode() {
        return acceptorCnapsCode;
    }

    public void setAcceptorCnapsCode(String acceptorCnapsCode) {
        this.acceptorCnapsCode = acceptorCnapsCode;
    }

    public int getCalculateType() {
        return calculateType;
    }

    public void setCalculateType(int calculateType) {
        this.calculateType = calculateType;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object's data as well.
     */
    public List<DefectModel> getAppDefectList() {
        return appDefectList;
    }

    public void setAppDefectList(List<DefectModel> appDefectList) {
        this.appDefectList = appDefectList;
    }

    public String getDefectStr() {
        return defectStr;
    }

    public void setDefectStr(String defectStr) {
        this.defectStr = defectStr;
    }

    public List<DefectListModel> getDefectList() {
        return defectList;
    }

    public void setDefectList(List<DefectListModel> defectList) {
        this.defectList = defectList;
    }

    public String getHandlingFee() {
        return handlingFee;
    }

    public void setHandlingFee(String handlingFee) {
        this.handlingFee = handlingFee;
    }

    public String getHandlingFeeType() {
        return handlingFeeType;
    }

    public void setHandlingFeeType(String handlingFeeType) {
        this.handlingFeeType = handlingFeeType;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public int getRestDays() {
        return restDays;
    }

    public void setRestDays(int restDays) {
        this.restDays = restDays;
    }

    public String getPublishCompanyName() {
        return publishCompanyName;
    }

    public void setPublishCompanyName(String publishCompanyName) {
        this.publishCompanyName = publishCompanyName;
    }

    public String getPublishCompanyId() {
        return publishCompanyId;
    }

    public void setPublishCompanyId(String publishCompanyId) {
        this.publishCompanyId = publishCompanyId;
    }

    public String getReceiveCompanyName() {
        return receiveCompanyName;
    }

    public void setReceiveCompanyName(String receiveCompanyName) {
        this.receiveCompanyName = receiveCompanyName;
    }

    public String getReceiveCompanyId() {
        return receiveCompanyId;
    }

    public void setReceiveCompanyId(String receiveCompanyId) {
        this.receiveCompanyId = receiveCompanyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<FactoringOrderDetailModel.ContractListBean> getContractList() {
        return contractList;
    }

    public void setContractList(List<FactoringOrderDetailModel.ContractListBean> contractList) {
        this.contractList = contractList;
    }

    public List<FactoringOrderDetailModel.InvoiceListBean> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<FactoringOrderDetailModel.InvoiceListBean> invoiceList) {
        this.invoiceList = invoiceList;
    }

    /**
     * Returned as stored text. No clock is read here, so the value is only as current as whoever
     * set it.
     */
    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAcceptorName() {
        return acceptorName;
    }

    public void setAcceptorName(String acceptorName) {
        this.acceptorName = acceptorName;
    }

    public int getAdjustDays() {
        return adjustDays;
    }

    public void setAdjustDays(int adjustDays) {
        this.adjustDays = adjustDays;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBillAccount() {
        return billAccount;
    }

    public void setBillAccount(String billAccount) {
        this.billAccount = billAccount;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getBillImage() {
        return billImage;
    }

    public void setBillImage(String billImage) {
        this.billImage = billImage;
    }

    public String getBillInfoId() {
        return billInfoId;
    }

    public void setBillInfoId(String billInfoId) {
        this.billInfoId = billInfoId;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    /**
     * An unset field returns 0, which the doc comment gives as the electronic type.
     */
    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getBuyerAcceptorName() {
        return buyerAcceptorName;
    }

    public void setBuyerAcceptorName(String buyerAcceptorName) {
        this.buyerAcceptorName = buyerAcceptorName;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    /**
     * Returned without any format check. A caller that opens it must handle null or malformed
     * text.
     */
    public String getRedirectPayUrl() {
        return redirectPayUrl;
    }

    public void setRedirectPayUrl(String redirectPayUrl) {
        this.redirectPayUrl = redirectPayUrl;
    }

    public String getSellerAcceptorName() {
        return sellerAcceptorName;
    }

    public void setSellerAcceptorName(String sellerAcceptorName) {
        this.sellerAcceptorName = sellerAcceptorName;
    }

    public int getTransferCount() {
        return transferCount;
    }

    public void setTransferCount(int transferCount) {
        this.transferCount = transferCount;
    }

    public String getTxAmount() {
        return txAmount;
    }

    public void setTxAmount(String txAmount) {
        this.txAmount = txAmount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getXtBillTradeProtocol() {
        return xtBillTradeProtocol;
    }

    public void setXtBillTradeProtocol(String xtBillTradeProtocol) {
        this.xtBillTradeProtocol = xtBillTradeProtocol;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    /**
     * Returns the same list instance that was passed to the setter, or null if none was set.
     */
    public List<PaymentGatewayModel> getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(List<PaymentGatewayModel> paymentGateway) {
        this.paymentGateway = paymentGateway;
    }
}
