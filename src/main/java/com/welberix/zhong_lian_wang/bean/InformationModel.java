package com.welberix.zhong_lian_wang.bean;

import java.util.List;

/**
 * A page of news items.
 */
public class InformationModel {
    private List<NoticeModel> records;

    public List<NoticeModel> getRecords() {
        return records;
    }
}
