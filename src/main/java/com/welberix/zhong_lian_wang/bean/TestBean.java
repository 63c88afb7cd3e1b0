/*
 * Holds thirteen String values, each behind a plain getter and setter with no validation,
 * conversion or defaults, so any value never set reads back as null. Nothing in the class ties the
 * fields together. A caller fills it field by field in any order and reads the values back
 * unchanged.
 */
package com.welberix.zhong_lian_wang.bean;

public class TestBean {

    private String buyerMerchantLoginName;
    private String buyerMerchantUserNo;
    private String buyerType;
    private String inputCharset;
    private String merchantNo;
    private String notifyUrl;
    /**
     * Stored as one String rather than a collection, so any structure inside it is left entirely
     * to whoever builds or parses the value.
     */
    private String orders;
    private String publicKeyIndex;
    private String returnUrl;
    private String signAlgorithm;
    /**
     * Kept as an opaque String. Nothing here computes it from the other fields or checks it, so it
     * stays whatever the last setSignature call stored, even after other fields change.
     */
    private String signature;
    /**
     * A String, not a date or time type, so no format or range is enforced when it is set.
     */
    private String submitTime;
    private String version;

    public String getBuyerMerchantLoginName() {
        return buyerMerchantLoginName;
    }

    public void setBuyerMerchantLoginName(String buyerMerchantLoginName) {
        this.buyerMerchantLoginName = buyerMerchantLoginName;
    }

    public String getBuyerMerchantUserNo() {
        return buyerMerchantUserNo;
    }

    public void setBuyerMerchantUserNo(String buyerMerchantUserNo) {
        this.buyerMerchantUserNo = buyerMerchantUserNo;
    }

    public String getBuyerType() {
        return buyerType;
    }

    public void setBuyerType(String buyerType) {
        this.buyerType = buyerType;
    }

    public String getInputCharset() {
        return inputCharset;
    }

    public void setInputCharset(String inputCharset) {
        this.inputCharset = inputCharset;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public String getPublicKeyIndex() {
        return publicKeyIndex;
    }

    public void setPublicKeyIndex(String publicKeyIndex) {
        this.publicKeyIndex = publicKeyIndex;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getSignAlgorithm() {
        return signAlgorithm;
    }

    public void setSignAlgorithm(String signAlgorithm) {
        this.signAlgorithm = signAlgorithm;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
