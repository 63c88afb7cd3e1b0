package com.welberix.zhong_lian_wang.bean;

/**
 * A payment gateway: its code and name.
 */
public class PaymentGatewayModel {
    private int paymentGateway;
    private String paymentGatewayName;

    public int getPaymentGateway() {
        return paymentGateway;
    }

    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }
}
