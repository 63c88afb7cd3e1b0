package com.welberix.zhong_lian_wang.bean;

/**
 * Filter settings for an order search; fields are public and set directly, with no checks.
 */
public class OrderConditionModel {
    public String companyName;//发送订单企业名称
    public String companyId;//发送订单企业Id
    public String billNumberTail;//票号后8位
    public String acceptorName;//承兑人
    public String orderNumber;//订单编号
    /**
     * Index of the chosen face-value option, not an amount.
     */
    public int moneyPosition;//发票面额：最大最小
    public int billTypePosition;//电子票0、纸票1
    /**
     * Empty string, not null, means no bound, so callers can send it as is.
     */
    public String billAmountMax = "";//发票面额最大值
    public String billAmountMin = "";//发票面额最小值
}
