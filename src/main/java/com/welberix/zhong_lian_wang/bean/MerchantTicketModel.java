/*
 * Holds one ticket record as flat private fields, each with a getter and setter, plus a nested
 * holder for back-office trade data. There is no logic here. Every setter stores its argument
 * unchanged and every getter returns the stored value, so no field is validated, converted or kept
 * consistent with another. Amounts, rates and times are strings that callers must parse. Codes
 * such as status, bill type and acceptor type are plain ints whose meanings exist only in the
 * field comments. Lists and nested objects are shared by reference with whoever set or read them.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.List;

/**
 * Not declared Serializable, so unlike OrderDetailModel it cannot go through Java serialization as
 * it stands. An unset int or long reads as 0, and an unset String, list or nested object reads as
 * null.
 */
public class MerchantTicketModel {

    private String acceptorCnapsCode;//承兑行联号
    private long acceptorId;//票据拥有人id
    private String acceptorName;//票据拥有人
    /**
     * An unset field defaults to 0, which is also the enterprise code. A record that never
     * received this value therefore cannot be told apart from one with an enterprise owner.
     */
    private int acceptorType;//拥有人种类 0：企业 1：个人
    private int adjustDays;//调整天数
    private int auditType;//审核方式
    /**
     * Money values such as balance, billAmount, deduction and realPay are kept as text, so any sum
     * or comparison needs parsing first. Null or empty strings pass through untouched.
     */
    private String balance;//电子发票余额
    private String billAccount;//发票账号（票交号）
    private String billAmount;//票面金额（发票面额）
    private String billImage;//（发票影印件）
    private String billNumber;//发票号码
    /**
     * Defaults to 0, the electronic code, when it is never set.
     */
    private int billType;//0：电子票1：纸票
    private String createTime;//创建时间
    private String deduction;//扣费
    private String defectStr;//缺陷说明
    private String endNumber;//封票号码
    private String expireTime;//汇票到期时间
    private String handlingFeeAmount;//承兑手续费
    private long id;//发票ID
    private String interest;//利息
    private String name;//公司
    private String orderId;//订单ID
    private String orderNumber;//订单编号
    private String paymentGateway;//支付机构（钱包地址）
    private String realPay;//实际支付
    private String rejectReason;//拒绝原因
    private String releaseTime;//详情-发布时间
    /**
     * Stored on its own and never computed from expireTime here. If only one of the two is
     * updated, they can disagree.
     */
    private int restDays;//距离汇票到期天数
    /**
     * The listed codes run from 1 to 12, so the default 0 of an unset record matches none of them.
     * Code reading this field must handle 0 and any unlisted value.
     */
    private int status;//票据状态1="待审核", 2="审核通过", 3="审核驳回",4="宽限期撤回",5="交易中", 6="平台还款", 7="撤回",8="异常票据", 9="待清算", 10="已完结", 11="线上运行中",12="宽限期内已转让"
    private int transferCount;//转让次数
    /**
     * A String even though its comment gives numeric codes. Checks must compare text such as "0"
     * and "1", not ints.
     */
    private String typeBank;//汇票种类 银票=0 商票=1
    private String typeEnt;//是否低风险企业
    private String updateTime;
    private String userAcceptorName;
    private String userId;
    private String yearRate;//年化利率
    /**
     * Nested objects are held by reference. A null here means the related data was never set, and
     * the getter returns that null without substitution.
     */
    private XtAcceptorModel xtAcceptor;//中联企业对象
    private TradeBackBean tradeBack;//交易后台对象
    /**
     * This list sits beside the single paymentGateway string above. The two are independent
     * fields, and nothing copies one into the other.
     */
    private List<PaymentGatewayModel> paymentGatewayList;
    /**
     * Defects exist both as this list and as defectStr, and neither is built from the other. A
     * caller that fills one must fill the other if both are displayed.
     */
    private List<DefectListModel> defectList;//票据瑕疵list
    public String getDefectStr() {
        return defectStr;
    }

    public void setDefectStr(String defectStr) {
        this.defectStr = defectStr;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by this object
     * and by every other holder of the list.
     */
    public List<DefectListModel> getDefectList() {
        return defectList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show up here too.
     */
    public void setDefectList(List<DefectListModel> defectList) {
        this.defectList = defectList;
    }

    public TradeBackBean getTradeBack() {
        return tradeBack;
    }

    public void setTradeBack(TradeBackBean tradeBack) {
        this.tradeBack = tradeBack;
    }

    public long getAcceptorId() {
        return acceptorId;
    }

    public void setAcceptorId(long acceptorId) {
        this.acceptorId = acceptorId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getHandlingFeeAmount() {
        return handlingFeeAmount;
    }

    public void setHandlingFeeAmount(String handlingFeeAmount) {
        this.handlingFeeAmount = handlingFeeAmount;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public XtAcceptorModel getXtAcceptor() {
        return xtAcceptor;
    }

    public void setXtAcceptor(XtAcceptorModel xtAcceptor) {
        this.xtAcceptor = xtAcceptor;
    }

    public String getAcceptorCnapsCode() {
        return acceptorCnapsCode;
    }

    public void setAcceptorCnapsCode(String acceptorCnapsCode) {
        this.acceptorCnapsCode = acceptorCnapsCode;
    }

    public String getAcceptorName() {
        return acceptorName;
    }

    public void setAcceptorName(String acceptorName) {
        this.acceptorName = acceptorName;
    }

    public int getAcceptorType() {
        return acceptorType;
    }

    public void setAcceptorType(int acceptorType) {
        this.acceptorType = acceptorType;
    }

    public int getAdjustDays() {
        return adjustDays;
    }

    public void setAdjustDays(int adjustDays) {
        this.adjustDays = adjustDays;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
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

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getEndNumber() {
        return endNumber;
    }

    public void setEndNumber(String endNumber) {
        this.endNumber = endNumber;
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

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getRestDays() {
        return restDays;
    }

    public void setRestDays(int restDays) {
        this.restDays = restDays;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTransferCount() {
        return transferCount;
    }

    public void setTransferCount(int transferCount) {
        this.transferCount = transferCount;
    }

    public String getTypeBank() {
        return typeBank;
    }

    public void setTypeBank(String typeBank) {
        this.typeBank = typeBank;
    }

    public String getTypeEnt() {
        return typeEnt;
    }

    public void setTypeEnt(String typeEnt) {
        this.typeEnt = typeEnt;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserAcceptorName() {
        return userAcceptorName;
    }

    public void setUserAcceptorName(String userAcceptorName) {
        this.userAcceptorName = userAcceptorName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    public List<PaymentGatewayModel> getPaymentGatewayList() {
        return paymentGatewayList;
    }

    public void setPaymentGatewayList(List<PaymentGatewayModel> paymentGatewayList) {
        this.paymentGatewayList = paymentGatewayList;
    }

    /**
     * Static nested class, so it can be created without an outer MerchantTicketModel. It pairs an
     * order id with contract and invoice lists whose element types are declared by
     * FactoringOrderDetailModel.
     */
    public static class TradeBackBean{

        /**
         * An int, while the outer record keeps orderId as a String. Moving a value between the two
         * needs a conversion.
         */
        private int factoringOrdersId;//订单ID
        /**
         * Changing the nested types in FactoringOrderDetailModel changes what this list and the
         * invoice list below can hold.
         */
        private List<FactoringOrderDetailModel.ContractListBean> contractList;
        private List<FactoringOrderDetailModel.InvoiceListBean> invoiceList;

        public int getFactoringOrdersId() {
            return factoringOrdersId;
        }

        public void setFactoringOrdersId(int factoringOrdersId) {
            this.factoringOrdersId = factoringOrdersId;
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

        /**
         * Accepts null or an empty list as given. The getter returns exactly what was stored.
         */
        public void setInvoiceList(List<FactoringOrderDetailModel.InvoiceListBean> invoiceList) {
            this.invoiceList = invoiceList;
        }
    }
}
