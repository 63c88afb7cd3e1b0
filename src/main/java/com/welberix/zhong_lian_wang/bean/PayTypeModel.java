package com.welberix.zhong_lian_wang.bean;

/**
 * A payment channel. openStatus "1" means open, "2" means not available.
 */
public class PayTypeModel {
    private String code;
    private String name;
    private String openStatus;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getOpenStatus() {
        return openStatus;
    }
}
