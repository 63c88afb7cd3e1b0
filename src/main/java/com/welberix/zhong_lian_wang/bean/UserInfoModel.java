/*
 * Holds a user's details as four int flags or states and three Strings, each behind a plain getter
 * and setter. The int fields start at 0 when never set, and the Strings start as null.
 */
package com.welberix.zhong_lian_wang.bean;

public class UserInfoModel {

    private int newMsgFlag;
    private int anXinSignStatus;
    /**
     * Kept as a String, so no arithmetic or rounding happens here, and any parsing into a number
     * is up to the reader.
     */
    private String balance;
    private String companyName;
    /**
     * These int states are plain codes with no named constants here, and the class neither checks
     * nor limits which values are stored.
     */
    private int eppCertState;
    private int fadCertState;
    private String phone;

    public int getNewMsgFlag() {
        return newMsgFlag;
    }

    public void setNewMsgFlag(int newMsgFlag) {
        this.newMsgFlag = newMsgFlag;
    }

    public int getAnXinSignStatus() {
        return anXinSignStatus;
    }

    public void setAnXinSignStatus(int anXinSignStatus) {
        this.anXinSignStatus = anXinSignStatus;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getEppCertState() {
        return eppCertState;
    }

    public void setEppCertState(int eppCertState) {
        this.eppCertState = eppCertState;
    }

    public int getFadCertState() {
        return fadCertState;
    }

    public void setFadCertState(int fadCertState) {
        this.fadCertState = fadCertState;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
