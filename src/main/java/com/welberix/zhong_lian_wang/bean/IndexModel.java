/*
 * Bundles four lists into one object: banner entries, bill entries, and two separate notice lists,
 * news and placard, which share the NoticeModel type. Each setter stores the list reference it is
 * given, and each getter returns that same reference. Lists that were never set stay null.
 */
package com.welberix.zhong_lian_wang.bean;

import java.util.List;

public class IndexModel {
    private List<OrderCensusModel> banner;

    private List<MerchantTicketModel> billInfoList;

    /**
     * news and placard use the same element type but are separate lists; nothing moves items
     * between them.
     */
    private List<NoticeModel> news;

    private List<NoticeModel> placard;


    public List<OrderCensusModel> getBanner() {
        return banner;
    }

    public void setBanner(List<OrderCensusModel> banner) {
        this.banner = banner;
    }

    public List<MerchantTicketModel> getBillInfoList() {
        return billInfoList;
    }

    public void setBillInfoList(List<MerchantTicketModel> billInfoList) {
        this.billInfoList = billInfoList;
    }

    public List<NoticeModel> getNews() {
        return news;
    }

    public void setNews(List<NoticeModel> news) {
        this.news = news;
    }

    public List<NoticeModel> getPlacard() {
        return placard;
    }

    public void setPlacard(List<NoticeModel> placard) {
        this.placard = placard;
    }
}
