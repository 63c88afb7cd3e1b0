/*
 * Loading observer that closes the forgot-password screen once its request emits a value.
 */
package com.welberix.zhong_lian_wang.login;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class ForgetPassWordFinishObserver extends LoadingObserver<Object> {
  final ForgetPassWordActivity activity;

  ForgetPassWordFinishObserver(ForgetPassWordActivity activity, LoadingStateListener listener,
      boolean showLoading) {
    // The listener and showLoading flag go to LoadingObserver unchanged.
    super(listener, showLoading);
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    // Any emitted value counts as success, and its content is not read.
    activity.finish();
  }
}
