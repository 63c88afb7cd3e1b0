/*
 * When the save succeeds, marks the cached login model as having a transaction password and
 * refreshes the stored login model. It then closes the activity with result code 200.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

class SetTransactionPasswordSaveSubscriber extends LoadingObserver<Object> {
  
  final SetTransactionPasswordActivity activity; SetTransactionPasswordSaveSubscriber(SetTransactionPasswordActivity activity, LoadingStateListener loadingListener, boolean isShowLoading) { super(loadingListener, isShowLoading); this.activity = activity; }

  @Override
  public void onNext(Object o) {

    // The flag is set before finishing, so SetTransactionPasswordInfoSubscriber picks the change
    // title the next time the screen opens.
    LoginUtils.getLoginModel().setPasswordSetFlag(1);
    LoginUtils.refreshLoginModel();

    activity.setResult(200);
    activity.finish();
  }
}
