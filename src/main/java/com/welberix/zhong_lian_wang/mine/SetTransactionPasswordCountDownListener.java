/*
 * Ties SetTransactionPasswordActivity's code timer view to its countdown. Start recolours and
 * disables the view and sets counting; finish restores the code-request text, enables the view and
 * clears counting.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;

class SetTransactionPasswordCountDownListener implements TimeCountDown.OnTimerCountDownListener {
  
  final SetTransactionPasswordActivity activity; SetTransactionPasswordCountDownListener(SetTransactionPasswordActivity activity) { this.activity = activity; }

  @Override
  public void onCountDownStart() {
    activity.mTimeCountDown.setTextColor(activity.getResources().getColor(R.color.colorButton));
    activity.mTimeCountDown.setEnabled(false);
    // SetTransactionPasswordSendCodeSubscriber checks this flag and skips initTimer while it is
    // true, so repeated sends leave a running countdown alone.
    activity.counting = true;
  }

  @Override
  public void onCountDownLoading(int p0) {
  }

  @Override
  public void onCountDownError() {
  }

  @Override
  public void onCountDownFinish() {
    activity.mTimeCountDown.setText(activity.getString(R.string.register_sms_code));
    activity.mTimeCountDown.setEnabled(true);
    activity.counting = false;
  }
}
