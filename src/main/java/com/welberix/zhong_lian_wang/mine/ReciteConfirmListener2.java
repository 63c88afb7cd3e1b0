package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.zhong_lian_wang.widget.ViewEndorsementDialog;

class ReciteConfirmListener2 implements ViewEndorsementDialog.ConfirmOnListener {
  final ReciteDialogSubscriber subscriber;

  ReciteConfirmListener2(ReciteDialogSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void onClick(View v) {
    // Confirming the dialog runs operation B on the activity that started the request.
    subscriber.activity.completeSign();
  }
}
