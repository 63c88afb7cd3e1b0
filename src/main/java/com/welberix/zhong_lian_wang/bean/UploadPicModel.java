package com.welberix.zhong_lian_wang.bean;

/**
 * The address of an uploaded picture.
 */
public class UploadPicModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
