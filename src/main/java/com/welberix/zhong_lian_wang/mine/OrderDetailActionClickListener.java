package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.common.widget.ConfigDialog;

class OrderDetailActionClickListener implements ConfigDialog.ConfirmListener {
  final OrderDetailActivity activity;

  OrderDetailActionClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Runs operation D only after the user confirms the dialog.
    activity.closeOrder();
  }
}
