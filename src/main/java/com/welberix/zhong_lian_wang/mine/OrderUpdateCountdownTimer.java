/*
 * Android CountDownTimer that drives activity.tvUpdateTime. Each tick renders buildCountdownText
 * from the model's update time and the milliseconds left, and at the end the plain update time
 * replaces the countdown.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.welberix.zhong_lian_wang.bean.OrderDetailModel;

class OrderUpdateCountdownTimer extends CountDownTimer {
  final OrderDetailActivity activity;
  final OrderDetailModel model;

  OrderUpdateCountdownTimer(OrderDetailActivity activity, long millisInFuture, long countDownInterval, OrderDetailModel model) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
    this.model = model;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // The view is checked on every update because it may be null.
    if (activity.tvUpdateTime != null) {
      // A null or empty update time is passed as an empty string.
      activity.tvUpdateTime.setText(activity.buildCountdownText(TextUtils.isEmpty(model.getUpdateTime()) ? "" : model.getUpdateTime(), millisUntilFinished));
    }
  }

  @Override
  public void onFinish() {
    //倒计时结束
    if (activity.tvUpdateTime != null) {
      activity.tvUpdateTime.setText(this.model.getUpdateTime());
    }
    cancel();
  }

}
