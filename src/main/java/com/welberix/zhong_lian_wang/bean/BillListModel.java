package com.welberix.zhong_lian_wang.bean;

import java.util.List;

/**
 * A page of bills in the lobby.
 */
public class BillListModel {
    private List<MerchantTicketModel> records;

    public List<MerchantTicketModel> getRecords() {
        return records;
    }
}
