package com.welberix.zhong_lian_wang.bean;

/**
 * The recharge terms: the minimum amount and the fee charged below it.
 */
public class rechargeBulletinModel {
    private String minRecharge;
    private String fee;

    public String getMinRecharge() {
        return minRecharge;
    }

    public String getFee() {
        return fee;
    }
}
