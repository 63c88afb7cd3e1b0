package com.welberix.zhong_lian_wang.bean;

/**
 * The answer to an order payment.
 */
public class OrderPayModel {
    private String message;

    public String getMessage() {
        return message;
    }
}
