package com.welberix.zhong_lian_wang.bean;

import java.util.List;

/**
 * A page of synergy-bean records.
 */
public class RecordModelList {
    private List<RecordModel> records;

    public List<RecordModel> getRecords() {
        return records;
    }
}
