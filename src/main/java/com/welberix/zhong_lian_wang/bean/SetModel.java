/*
 * Holds three account settings: a last login time, a flag for whether a payment password exists,
 * and a phone number. The flag defaults to false, which its doc comment reads as not yet added.
 */
package com.welberix.zhong_lian_wang.bean;

public class SetModel {

    /**
     * loginTime : 上次登陆时间
     * paypassword : 支付密码是否添加 false:未添加，true：已添加
     * userPhone : 用户手机号
     */

    private String loginTime;
    private boolean paypassword;
    private String userPhone;

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public boolean isPaypassword() {
        return paypassword;
    }

    public void setPaypassword(boolean paypassword) {
        this.paypassword = paypassword;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
