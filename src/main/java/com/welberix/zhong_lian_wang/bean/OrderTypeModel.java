/*
 * Pairs an int type code with a list of TradeTypeModel entries through plain getters and setters.
 * The list is kept by reference and stays null until set.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.List;

public class OrderTypeModel{
    private int type_id;//待付款，待接单，待转让，等（0,1,2,3）
    private List<TradeTypeModel> type_size;//所有的订单的话为 list size  每个标题为对应的名称
    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public List<TradeTypeModel> getType_size() {
        return type_size;
    }

    public void setType_size(List<TradeTypeModel> type_size) {
        this.type_size = type_size;
    }

}
