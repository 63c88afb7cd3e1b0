/*
 * Confirm handler for a ConfigDialog about one order. When the user confirms, it asks the activity
 * to delete that order by its id and passes the row position along.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.common.widget.ConfigDialog;
import com.welberix.zhong_lian_wang.bean.OrderModel;

class TradeOrderItemClickListener implements ConfigDialog.ConfirmListener {
  final TradeOrderActivity activity; final OrderModel.RecordsBean bean; final int position;

  TradeOrderItemClickListener(TradeOrderActivity activity, OrderModel.RecordsBean bean, int position) {
    this.activity = activity;
    this.bean = bean;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    activity.deleteOrder(bean.getId(), position);
  }
}
