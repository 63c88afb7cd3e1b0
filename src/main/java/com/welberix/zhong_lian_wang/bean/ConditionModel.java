/*
 * Collects the filter and sort choices for a bill list search in public mutable fields, with no
 * getters or setters. The day, face value and transfer amount bounds start as empty strings.
 * acceptorType, acceptorName, transferCount and paymentGateway start as null.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.Map;

public class ConditionModel {
    public String acceptorType;
    public String acceptorName;
    /**
     * 最小剩余天数
     */
    public String minDay = "";
    /**
     * 最大剩余天数
     */
    public String maxDay = "";

    /**
     * 最小票据面值 单位分
     */
    public String minfaceValue = "";
    /**
     * 最大票据面值 单位分
     */
    public String maxfaceValue = "";

    /**
     * 最大转让金额
     */
    public String topMoney = "";
    /**
     * 最小转让金额
     */
    public String lowMoney = "";

    //    默认排序0票据剩余天数由短到长,1票据剩余天数由长到短,2票据面值由小到大,3票据面值由大到小，4发布时间由新到旧,5发布时间由旧到新
    public int sortType = 2;

    public String transferCount;

    public Map<String,ListByTypeModel.OptionBean> mDefaultDefectSelectMap;

    /**
     * These position fields default to 0, the same as the first index, so an untouched selector is
     * indistinguishable from one set to its first entry.
     */
    public int billTypePosition;

    public int bankTypePosition;

    public int endorsementPosition;
    public int paymentGatewayPosition;
    public int dayPosition;
    public int moneyPosition;
    public String paymentGateway;

}
