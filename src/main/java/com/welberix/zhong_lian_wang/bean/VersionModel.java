package com.welberix.zhong_lian_wang.bean;

/**
 * The newest app version: code 0 means up to date; forcecode says whether updating is forced.
 */
public class VersionModel {
    private int code;
    private int forcecode;
    private String url;
    private String desc;

    public int getCode() {
        return code;
    }

    public int getForcecode() {
        return forcecode;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }
}
