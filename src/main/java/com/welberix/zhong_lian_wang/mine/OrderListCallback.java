package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.OrderModel;

import java.util.List;

// 订单列表
class OrderListCallback extends BaseObserver<Object>{
    final TradeOrderActivity activity;

    OrderListCallback(TradeOrderActivity tradeOrderActivity) {
        super();
        activity=tradeOrderActivity;
    }

    @Override
    public void onNext(Object o) {
        // Both indicators stop first so a parse failure below still leaves the refresh and
        // load-more spinners closed.
        activity.finishRefresh();
        activity.finishLoadMore();
        OrderModel orderModel = new Gson().fromJson(o.toString(), OrderModel.class);
        List<OrderModel.RecordsBean> records = orderModel.getRecords();
        // Empty page 1 shows the empty view and keeps pull-to-refresh; an empty later page only
        // flags no more data.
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
        // Page 1 replaces the adapter contents, later pages append.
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
