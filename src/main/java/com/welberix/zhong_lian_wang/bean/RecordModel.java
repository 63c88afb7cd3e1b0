package com.welberix.zhong_lian_wang.bean;

/**
 * A synergy-bean record: type 1 is income, else spending; style says what it was for.
 */
public class RecordModel {
    private String serialNumber;
    private String createTime;
    private int type;
    private String amount;
    private int style;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public int getStyle() {
        return style;
    }
}
