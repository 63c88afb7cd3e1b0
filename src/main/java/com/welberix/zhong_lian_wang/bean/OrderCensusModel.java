package com.welberix.zhong_lian_wang.bean;

/**
 * A home banner: its image and where a tap leads (status 2: in-app web page, 3: outside app).
 */
public class OrderCensusModel {
    private String image;
    private String link;
    private int status;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getStatus() {
        return status;
    }
}
