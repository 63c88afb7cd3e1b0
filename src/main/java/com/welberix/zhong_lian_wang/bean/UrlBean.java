package com.welberix.zhong_lian_wang.bean;

/**
 * A link the server hands out.
 */
public class UrlBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
