/*
 * LoadingObserver for the paged transaction-message request. It stops both refresh indicators and
 * parses the JSON text into TransactionMessageModel. It shows the unread count on the right-hand
 * title text. From pageNo and the record count it sets the empty view and the no-more-data flag,
 * then passes the records to the adapter.
 */
package com.welberix.zhong_lian_wang.mine;

import android.content.Context;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.TransactionMessageModel;

import java.util.List;
import java.util.Locale;

/**
 * 加载列表
 */
class TransactionNoticeListCallback extends LoadingObserver<Object> {
    final TransactionNoticeActivity activity;

    TransactionNoticeListCallback(TransactionNoticeActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    @Override
    public void onNext(Object o) {
        activity.finishRefresh();
        activity.finishLoadMore();
        TransactionMessageModel transactionMessageModel = new Gson().fromJson(o.toString(), TransactionMessageModel.class);
        // Example: an unread count of 3 is shown as 全部已读(3).
        activity.txtRight.setText(String.format(Locale.getDefault(), "全部已读(%s)", transactionMessageModel.getNoReadCount()));
        List<TransactionMessageModel.RecordsBean> records = transactionMessageModel.getRecords();

        // Example: pageNo 1 with no records shows the empty view; pageNo 2 with no records keeps
        // the rows and flags no more data.
        if (activity.pageNo == 1 && CommonUtil.isEmpty(records)) {
            // 第一页且无数据
            activity.showDefaultEmpty();
            activity.setRefreshEnabled(true);
        } else {
            // 恢复刷新功能
            activity.setRefreshEnabled(true);
            activity.hideEmptyView(); // 有数据时隐藏空视图

            // 如果是第二页及以后，判断是否还有数据
            if (activity.pageNo != 1 && CommonUtil.isEmpty(records)) {
                activity.setNoMoreData(true); // 没有更多数据了
            } else {
                activity.setNoMoreData(false);
            }
        }

        // The flag is true only when pageNo is 1, so the first page is told apart from added
        // pages.
        activity.adapter.setItemsOrClear(records, activity.pageNo == 1);
    }

    @Override
    public void onError(Throwable e) {
        activity.finishRefresh();
        activity.finishLoadMore();
        super.onError(e);
    }
}
