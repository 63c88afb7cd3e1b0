/*
 * Holds seven text fields that describe a bill read from an image, such as its amount, acceptor,
 * bank details and expiry. Each field is set and read on its own, and no value is checked or
 * converted here.
 */
package com.welberix.zhong_lian_wang.bean;

public class BillImageContent {
    /**
     * billAmount and expireTime are plain strings with no format enforced, so any parsing into
     * numbers or dates happens in the caller.
     */
    private String billAmount;
    private String acceptorName;
    private String bankNo;
    private String acceptBankName;
    private String expireTime;
    private String acceptAccount;
    private String billNumber;

    public String getAcceptBankName() {
        return acceptBankName;
    }

    public void setAcceptBankName(String acceptBankName) {
        this.acceptBankName = acceptBankName;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getAcceptorName() {
        return acceptorName;
    }

    public void setAcceptorName(String acceptorName) {
        this.acceptorName = acceptorName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getAcceptAccount() {
        return acceptAccount;
    }

    public void setAcceptAccount(String acceptAccount) {
        this.acceptAccount = acceptAccount;
    }
}
