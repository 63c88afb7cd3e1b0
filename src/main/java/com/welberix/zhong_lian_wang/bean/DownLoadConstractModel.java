package com.welberix.zhong_lian_wang.bean;

/**
 * A contract made ready for viewing: its file path.
 */
public class DownLoadConstractModel {
    private String path;

    public String getPath() {
        return path;
    }
}
