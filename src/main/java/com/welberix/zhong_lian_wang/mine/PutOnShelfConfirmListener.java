/*
 * Confirm handler for a ConfigDialog about putting an order on the shelf: it keeps the order
 * record and its row index and passes both to TradeOrderActivity.putOnShelf.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.common.widget.ConfigDialog;
import com.welberix.zhong_lian_wang.bean.OrderModel;

class PutOnShelfConfirmListener implements ConfigDialog.ConfirmListener {
    final TradeOrderActivity activity;

    final OrderModel.RecordsBean bean;

    /**
     * Row index captured when the dialog was built.
     */
    final int position;

    PutOnShelfConfirmListener(TradeOrderActivity tradeOrderActivity, OrderModel.RecordsBean bean, int position) {
        this.activity=tradeOrderActivity;
        this.bean=bean;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        activity.putOnShelf(bean, position);
    }
}
