/*
 * Observer for the password-set request. LoadingObserver shows and hides loading through the given
 * listener, and onNext closes SetPasswordActivity whatever the payload is.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class SetPasswordFinishSubscriber extends LoadingObserver<Object> {
  
  final SetPasswordActivity activity; SetPasswordFinishSubscriber(SetPasswordActivity activity, LoadingStateListener loadingListener, boolean isShowLoading) { super(loadingListener, isShowLoading); this.activity = activity; }

  @Override
  public void onNext(Object o) {
    activity.finish();
  }
}
