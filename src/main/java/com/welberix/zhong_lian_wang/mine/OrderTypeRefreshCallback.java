/*
 * LoadingObserver run after an order request on TradeOrderActivity succeeds. Depending on the
 * activity's current order-state filter, it either reloads the whole list or removes a single row.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class OrderTypeRefreshCallback extends LoadingObserver<Object> {
    final TradeOrderActivity activity;

    final int position;

    OrderTypeRefreshCallback(TradeOrderActivity tradeOrderActivity, LoadingStateListener loadingStateListener, boolean showLoading, int position) {
        super(loadingStateListener,showLoading);
        activity=tradeOrderActivity;
        this.position=position;
    }

    @Override
    public void onNext(Object o) {
        // With orderState 1 the list is reloaded from page 1, using factoring orders when
        // tradeType is 3; in any other state only the row at position is removed from the adapter.
        if(activity.orderState==1)
        {
            activity.page=1;

            if(activity.tradeType==3)
            {
                activity.loadFactorOrders();
            }
            else
            {
                activity.loadTradeOrders();
            }
            return;
        }
        activity.adapter.removeItem(position);
    }
}
