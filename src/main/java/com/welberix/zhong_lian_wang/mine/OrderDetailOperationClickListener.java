package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.common.widget.ConfigDialog;

class OrderDetailOperationClickListener implements ConfigDialog.ConfirmListener {
  final OrderDetailActivity activity;

  OrderDetailOperationClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Runs operation A only after the user confirms the dialog.
    activity.cancelOrder();
  }
}
