/*
 * Collects the fields of one release as private values with getters and setters and no logic
 * between them. Unlike the order models, adjustDays, transferCount and both ids are strings here.
 * Only billType and calculateType are ints. Every setter stores its argument unchanged, so
 * amounts, rates and dates are never parsed, checked or related to one another.
 */
package com.welberix.zhong_lian_wang.bean;

public class ReleaseBean {

    /**
     * acceptorCnapsCode : 承兑行号
     * acceptorName : 承兑人全称
     * adjustDays : 调整天数
     * bankNo : 电子银行账号
     * billAccount : 发票账号
     * billAmount : 票面金额
     * billImage : 票照片
     * billNumber : 票面号码
     * billType : 票类型
     * companyId : 企业id
     * deduction : 扣费
     * expireTime : 到期时间
     * id : id
     * interest : 利息
     * paymentGateway : 支付网关
     * realPay : 实际支付
     * yearRate : 年利率
     */
    private String tenAmount;
    /**
     * An unset value reads as 0, just like a real code of 0, so this field alone cannot show
     * whether a type was chosen.
     */
    private int calculateType;//计算类型
    /**
     * Defects travel here as one string rather than as a list like defectList in the other models.
     * The caller must build and parse that text.
     */
    private String defectJson;//瑕疵项
    private String acceptorCnapsCode;
    private String acceptorName;
    /**
     * A String here but an int in the order and ticket models. Moving a value across needs a
     * parse, which fails on empty or non-numeric text.
     */
    private String adjustDays;
    private String bankNo;
    private String billAccount;
    private String billAmount;
    private String billImage;
    private String billNumber;
    /**
     * Defaults to 0 when it is never set.
     */
    private int billType;
    private String companyId;
    private String deduction;
    private String expireTime;
    /**
     * A String here, while MerchantTicketModel keeps its id as a long, so copying between the two
     * needs a conversion.
     */
    private String id;
    private String interest;
    private String paymentGateway;
    /**
     * interest, deduction and realPay are separate strings. Nothing here computes realPay from the
     * bill amount, interest or deduction, so each must be set explicitly.
     */
    private String realPay;
    private String transferCount;
    private String yearRate;

    public String getTenAmount() {
        return tenAmount;
    }

    public void setTenAmount(String tenAmount) {
        this.tenAmount = tenAmount;
    }

    public int getCalculateType() {
        return calculateType;
    }

    public void setCalculateType(int calculateType) {
        this.calculateType = calculateType;
    }

    public String getDefectJson() {
        return defectJson;
    }

    public void setDefectJson(String defectJson) {
        this.defectJson = defectJson;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBillAccount() {
        return billAccount;
    }

    public void setBillAccount(String billAccount) {
        this.billAccount = billAccount;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    public String getAdjustDays() {
        return adjustDays;
    }

    /**
     * Accepts any text, including null or empty, without checking that it is a number.
     */
    public void setAdjustDays(String adjustDays) {
        this.adjustDays = adjustDays;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getAcceptorCnapsCode() {
        return acceptorCnapsCode;
    }

    public void setAcceptorCnapsCode(String acceptorCnapsCode) {
        this.acceptorCnapsCode = acceptorCnapsCode;
    }

    public String getBillImage() {
        return billImage;
    }

    public void setBillImage(String billImage) {
        this.billImage = billImage;
    }

    public String getAcceptorName() {
        return acceptorName;
    }

    public void setAcceptorName(String acceptorName) {
        this.acceptorName = acceptorName;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public String getTransferCount() {
        return transferCount;
    }

    public void setTransferCount(String transferCount) {
        this.transferCount = transferCount;
    }
}
