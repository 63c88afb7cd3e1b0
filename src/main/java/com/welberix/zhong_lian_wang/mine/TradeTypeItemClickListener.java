/*
 * Handles a tap on a trade-state entry. It marks the entry selected in TradeTypeAdapter and makes
 * its id the activity's orderState filter. It then reloads from page 1 with the request that
 * matches tradeType.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;
import android.widget.AdapterView;

import com.welberix.zhong_lian_wang.adapter.TradeTypeAdapter;
import com.welberix.zhong_lian_wang.bean.TradeTypeModel;

class TradeTypeItemClickListener implements AdapterView.OnItemClickListener {
    final TradeOrderActivity activity;

    final TradeTypeAdapter adapter;

    TradeTypeItemClickListener(TradeOrderActivity activity, TradeTypeAdapter adapter) {
        this.activity=activity;
        this.adapter=adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires that the adapter holds TradeTypeModel items.
        TradeTypeModel type = (TradeTypeModel) adapter.getItem(position);
        adapter.setSelectedId(type.getId());
        activity.orderState=type.getId();
        activity.page=1;
        // tradeType 3 loads factoring orders, the same choice OrderScreenConfirmListener makes.
        if(activity.tradeType==3)
        {
            activity.loadFactorOrders();
        }else {
            activity.loadTradeOrders();
        }
    }
}
