/*
 * When the sign request succeeds, builds a FactoringComfirmSuccessDialog on the activity and shows
 * it. Its confirm button is wired to SignContractConfirmListener, which reaches the activity back
 * through this subscriber's activity field.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.widget.FactoringComfirmSuccessDialog;

class SignContractSuccessSubscriber extends LoadingObserver<Object> {

  final SignContractActivity activity; SignContractSuccessSubscriber(SignContractActivity activity, LoadingStateListener loadingListener, boolean isShowLoading) { super(loadingListener, isShowLoading); this.activity = activity; }

  @Override
  public void onNext(Object o) {
    FactoringComfirmSuccessDialog dialog=new FactoringComfirmSuccessDialog(activity);
    dialog.builder().setConfirm(new SignContractConfirmListener(this)).show();
  }
}
