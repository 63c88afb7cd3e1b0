package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.common.widget.ConfigDialog;

class OrderDetailCancelConfirmListener implements ConfigDialog.ConfirmListener {
  final OrderDetailActivity activity;

  OrderDetailCancelConfirmListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Cancels the order only after the user confirms the dialog.
    activity.cancelOrder();
  }
}
