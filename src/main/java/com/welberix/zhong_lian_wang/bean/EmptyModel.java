/*
 * Pairs a text Content with an int icon in two public fields and has no methods.
 */
package com.welberix.zhong_lian_wang.bean;

public class EmptyModel {
    public String Content;
    public int icon;
}
