package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.zhong_lian_wang.widget.ViewEndorsementDialog;

class FinishReciteConfirmListener implements ViewEndorsementDialog.ConfirmOnListener {
  final ReciteDialogSubscriber subscriber;

  FinishReciteConfirmListener(ReciteDialogSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  @Override
  public void onClick(View v) {
    // Confirming the dialog finishes the endorsement on the activity that started the request.
    subscriber.activity.finishRecite();
  }
}
