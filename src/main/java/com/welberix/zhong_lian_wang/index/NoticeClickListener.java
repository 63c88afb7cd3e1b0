/*
 * Opens the detail page for one banner notice. On click it builds a Bundle whose url is the H5
 * base URL plus newsDetails?id= and the notice id, so id 42 gives ...newsDetails?id=42. It adds a
 * fixed title and asks the banner holder to start BillWebActivity with that bundle.
 */
package com.welberix.zhong_lian_wang.index;

import android.os.Bundle;
import android.view.View;

import com.welberix.common.network.ApiService;
import com.welberix.zhong_lian_wang.bean.NoticeModel;
import com.welberix.zhong_lian_wang.main.BillWebActivity;

class NoticeClickListener implements View.OnClickListener {

    final NoticeModel notice;
    final IndexBannerViewHolder bannerHolder;

    NoticeClickListener(IndexBannerViewHolder bannerHolder, NoticeModel notice) {
        this.bannerHolder = bannerHolder;
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", ApiService.getH5BaseUrl() + "newsDetails?id=" + this.notice.getId());
        bundle.putString("title", "示例网公告详情");
        bannerHolder.openActivityWithBundle(BillWebActivity.class, bundle);
    }
}
