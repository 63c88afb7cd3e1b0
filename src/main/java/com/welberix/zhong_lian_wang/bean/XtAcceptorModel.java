package com.welberix.zhong_lian_wang.bean;

/**
 * The acceptor of a bill: its name and bank type.
 */
public class XtAcceptorModel {
    private String name;
    private String typeBank;

    public String getName() {
        return name;
    }

    public String getTypeBank() {
        return typeBank;
    }
}
