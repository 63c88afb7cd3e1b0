/*
 * Once the code-send request succeeds, starts the activity's countdown timer unless the counting
 * flag, which SetPasswordCountDownListener maintains, shows one is already running.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.observer.BaseObserver;

class SetPasswordSendCodeSubscriber extends BaseObserver<Object> {
  
  final SetPasswordActivity activity; SetPasswordSendCodeSubscriber(SetPasswordActivity activity) { this.activity = activity; }

  @Override
  public void onNext(Object o) {
    if (!activity.counting){
      activity.mTimeCountDown.initTimer();
    }
  }
}
