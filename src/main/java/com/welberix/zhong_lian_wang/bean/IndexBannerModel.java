/*
 * Groups the two home header lists, banner entries as OrderCensusModel and notices as NoticeModel.
 * Both lists have setters, so callers can build or replace either one, and either may be null.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.List;

/**
 * The home page header: the banners and the notices.
 */
public class IndexBannerModel {
    private List<OrderCensusModel> orderCensusModel;
    private List<NoticeModel> noticeModels;

    public List<OrderCensusModel> getOrderCensusModel() {
        return orderCensusModel;
    }

    public void setOrderCensusModel(List<OrderCensusModel> orderCensusModel) {
        this.orderCensusModel = orderCensusModel;
    }

    public List<NoticeModel> getNoticeModels() {
        return noticeModels;
    }

    public void setNoticeModels(List<NoticeModel> noticeModels) {
        this.noticeModels = noticeModels;
    }
}
