package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.common.widget.ConfigDialog;

class OrderDetailSignForConfirmListener implements ConfigDialog.ConfirmListener {
  final OrderDetailActivity activity;

  OrderDetailSignForConfirmListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Confirms the sign-for only after the user confirms the dialog.
    activity.finishSignFor();
  }
}
