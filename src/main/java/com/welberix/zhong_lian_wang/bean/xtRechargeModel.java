/*
 * Carries two Strings, orderNumber and pay, through plain getters and setters; pay is declared
 * after its accessors, which Java allows.
 */
package com.welberix.zhong_lian_wang.bean;

public class xtRechargeModel {

    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    private String pay;
}
