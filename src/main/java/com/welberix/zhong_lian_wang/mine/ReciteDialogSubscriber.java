/*
 * Handles the recite response by parsing it into a ReciteModel and showing it in a
 * ViewEndorsementDialog. Confirming the dialog goes through FinishReciteConfirmListener to the
 * activity's finishRecite.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.ReciteModel;
import com.welberix.zhong_lian_wang.widget.ViewEndorsementDialog;

class ReciteDialogSubscriber extends LoadingObserver<Object> {
  final OrderDetailActivity activity;

  ReciteDialogSubscriber(OrderDetailActivity activity, LoadingStateListener listener, boolean showLoading) {
    super(listener, showLoading);
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    ReciteModel model = new Gson().fromJson(o.toString(), ReciteModel.class);
    // The dialog is put in endorsement mode only when the cached order state is 60. For example,
    // state 70 passes false.
    boolean isEndorsement = activity.orderState == 60;
    new ViewEndorsementDialog(activity).builder()
        .setData(model, isEndorsement)
        .setConfirm(new FinishReciteConfirmListener(this))
        .show();
  }
}
