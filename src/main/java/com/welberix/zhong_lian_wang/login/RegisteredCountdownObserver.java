/*
 * Observer for a registration code request that starts the countdown on mTimeCountDown when a
 * value arrives.
 */
package com.welberix.zhong_lian_wang.login;

import com.welberix.common.observer.BaseObserver;

class RegisteredCountdownObserver extends BaseObserver<Object> {
  final RegisteredActivity activity;

  RegisteredCountdownObserver(RegisteredActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    // The guard here is the activity's codeSent flag; initTimer runs only while it is false.
    if (!activity.codeSent) {
      activity.mTimeCountDown.initTimer();
    }
  }
}
