/*
 * Applies the filter conditions confirmed in OrderScreenDialog to TradeOrderActivity and reloads
 * the orders from page 1, so the old filtered rows are replaced.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.zhong_lian_wang.bean.OrderConditionModel;
import com.welberix.zhong_lian_wang.widget.OrderScreenDialog;

class OrderScreenConfirmListener implements OrderScreenDialog.ConfirmOnListener {
    final TradeOrderActivity activity;

    OrderScreenConfirmListener(TradeOrderActivity tradeOrderActivity) {
        activity=tradeOrderActivity;
    }

    @Override
    public void onClick(OrderConditionModel conditionModel, View view) {
        activity.conditions = conditionModel;
        activity.page=1;
        // tradeType 3 loads factoring orders; every other tradeType value loads trade orders.
        if(activity.tradeType==3)
        {
            activity.loadFactorOrders();
        }else {
            activity.loadTradeOrders();
        }
    }
}
