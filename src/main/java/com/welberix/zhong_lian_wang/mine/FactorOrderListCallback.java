/*
 * Observer for the factoring-order page request on TradeOrderActivity. It stops both refresh
 * indicators and parses the JSON text into FactorOrderModel. From the page number and record count
 * it sets the empty view and the no-more-data flag, then hands the records to the adapter. On
 * error, page is stepped back before BaseObserver's handling.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.FactorOrderModel;

import java.util.List;

class FactorOrderListCallback extends BaseObserver<Object>{
    final TradeOrderActivity activity;

    FactorOrderListCallback(TradeOrderActivity tradeOrderActivity) {
        super();
        activity=tradeOrderActivity;
    }

    @Override
    public void onNext(Object o) {
        activity.finishRefresh();
        activity.finishLoadMore();
        FactorOrderModel orderModel = new Gson().fromJson(o.toString(), FactorOrderModel.class);
        List<FactorOrderModel.RecordsBean> records = orderModel.getRecords();
        // Example: page 1 with no records shows the empty view; page 3 with no records keeps the
        // shown rows and only flags that no more data exists.
        if (activity.page == 1 && CommonUtil.isEmpty(records)) {
            activity.showDefaultEmpty();
            activity.setRefreshEnabled(true);
        } else {
            activity.setRefreshEnabled(true);
            activity.hideEmptyView(); // 有数据时隐藏空视图

            // 如果是第二页及以后，判断是否还有数据
            if (activity.page != 1 && CommonUtil.isEmpty(records)) {
                activity.setNoMoreData(true); // 没有更多数据了
            } else {
                activity.setNoMoreData(false);
            }
        }

        // The flag is true only for page 1, so the adapter can tell a fresh first page from an
        // added one.
        activity.adapter.setItemsOrClear(records, activity.page == 1);
    }

    @Override
    public void onError(Throwable e) {
        activity.finishRefresh();
        activity.finishLoadMore();
        // A failed load-more steps the page back, so the next one asks for it again.
        if (activity.page > 1) {
            activity.page--;
        }
        super.onError(e);
    }
}
