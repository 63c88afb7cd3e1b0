/*
 * Describes a payment confirmation quote: amounts, rate, interest, fees, balance, allowed ranges
 * and the payment gateways the order accepts. Every money value and rate is a string. Each range
 * is one string of the form low-high, such as 0.01-0.01 or 0-16.5%, so reading a bound means
 * splitting that text. Only orderType is numeric.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.List;

public class ConfirmPaymentInfoModel {

    /**
     * returnBalance : 0
     * yearRate : 16.5
     * handlingFeeAmount : 0.01
     * interest : 4.51
     * borrowAmount : 0.01
     * yearRateRange : 0-16.5%
     * balance : 333478426.59
     * borrowAmountRange : 0.01-0.01
     * interestRange : 0-4.51
     * orderType : 1
     * factorFeeRate : 0
     * supportPaymentGateway : [{"paymentGateway":"CGB_UNITED_TRUST","remark":"【支付方式】如：扬州中行和融电子账户"}]
     */
    private String interestStr;
    private String yearRateStr;

    /**
     * The Str fields are separate from interest, yearRate and borrowAmount, and setting one never
     * updates its partner, so code that changes a value keeps both in step itself.
     */
    private String borrowAmountStr;

    private String returnBalance;
    private String yearRate;
    private String handlingFeeAmount;
    private String interest;
    private String borrowAmount;
    private String coreAcceptorName;
    /**
     * Taking the sample 0-16.5% and splitting it on the hyphen gives 0 and 16.5%. The percent sign
     * has to be removed before the upper bound can be parsed.
     */
    private String yearRateRange;
    private String balance;
    /**
     * The sample 0.01-0.01 splits into two equal bounds, 0.01 and 0.01.
     */
    private String borrowAmountRange;
    private String interestRange;
    /**
     * Reads 0 when never set. The sample value is 1.
     */
    private int orderType;
    private String factorFeeRate;
    private String factorName;
    private String borrowName;
    /**
     * Each element carries a gateway code and a remark, as in the sample. The field is null until
     * set, and the getter returns the stored list itself.
     */
    private List<PaymentGatewayModel> supportPaymentGateway;

    public String getInterestStr() {
        return interestStr;
    }

    public void setInterestStr(String interestStr) {
        this.interestStr = interestStr;
    }

    public String getYearRateStr() {
        return yearRateStr;
    }

    public void setYearRateStr(String yearRateStr) {
        this.yearRateStr = yearRateStr;
    }

    public String getBorrowAmountStr() {
        return borrowAmountStr;
    }

    public void setBorrowAmountStr(String borrowAmountStr) {
        this.borrowAmountStr = borrowAmountStr;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBorrowAmount() {
        return borrowAmount;
    }

    public void setBorrowAmount(String borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public String getBorrowAmountRange() {
        return borrowAmountRange;
    }

    public void setBorrowAmountRange(String borrowAmountRange) {
        this.borrowAmountRange = borrowAmountRange;
    }

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public String getCoreAcceptorName() {
        return coreAcceptorName;
    }

    public void setCoreAcceptorName(String coreAcceptorName) {
        this.coreAcceptorName = coreAcceptorName;
    }

    public String getFactorFeeRate() {
        return factorFeeRate;
    }

    public void setFactorFeeRate(String factorFeeRate) {
        this.factorFeeRate = factorFeeRate;
    }

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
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

    public String getInterestRange() {
        return interestRange;
    }

    public void setInterestRange(String interestRange) {
        this.interestRange = interestRange;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getReturnBalance() {
        return returnBalance;
    }

    public void setReturnBalance(String returnBalance) {
        this.returnBalance = returnBalance;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }

    public String getYearRateRange() {
        return yearRateRange;
    }

    public void setYearRateRange(String yearRateRange) {
        this.yearRateRange = yearRateRange;
    }

    public List<PaymentGatewayModel> getSupportPaymentGateway() {
        return supportPaymentGateway;
    }

    public void setSupportPaymentGateway(List<PaymentGatewayModel> supportPaymentGateway) {
        this.supportPaymentGateway = supportPaymentGateway;
    }


}
