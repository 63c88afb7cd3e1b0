/*
 * After the code-send request succeeds, starts the countdown timer only if the activity's counting
 * flag is false, so a running countdown is never restarted.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.observer.BaseObserver;

class SetTransactionPasswordSendCodeSubscriber extends BaseObserver<Object> {
  
  final SetTransactionPasswordActivity activity; SetTransactionPasswordSendCodeSubscriber(SetTransactionPasswordActivity activity) { this.activity = activity; }

  @Override
  public void onNext(Object o) {

    if (!activity.counting){
      activity.mTimeCountDown.initTimer();
    }

  }
}
