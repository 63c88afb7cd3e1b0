package com.welberix.zhong_lian_wang.bean;

/**
 * One failure reason: its type and the reason text.
 */
public class ReasonFailureModel {
    private String type;
    private String reason;

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }
}
