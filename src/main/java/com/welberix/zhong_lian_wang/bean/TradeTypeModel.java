package com.welberix.zhong_lian_wang.bean;

/**
 * An order state tab: its id and name.
 */
public class TradeTypeModel {
    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public TradeTypeModel(int id, String typeName) {
        this.id = id;
        this.typeName = typeName;
    }
}
