/*
 * Observer for a forgot-password request that starts the countdown on mTimeCountDown when a value
 * arrives.
 */
package com.welberix.zhong_lian_wang.login;

import com.welberix.common.observer.BaseObserver;

class ForgetPassWordCountdownObserver extends BaseObserver<Object> {
  final ForgetPassWordActivity activity;

  ForgetPassWordCountdownObserver(ForgetPassWordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    // initTimer is called only while the activity's countingDown flag is false.
    if (!activity.countingDown) {
      activity.mTimeCountDown.initTimer();
    }
  }
}
