/*
 * Holds one notice or news item. Only id and title have setters; createTime and thumbImg have
 * getters alone.
 */
package com.welberix.zhong_lian_wang.bean;

/**
 * A notice or news item.
 */
public class NoticeModel {
    private int id;
    private String title;
    private String createTime;
    private String thumbImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getThumbImg() {
        return thumbImg;
    }
}
