/*
 * Keeps SetPasswordActivity's SMS-code timer view in step with its countdown. On start the view is
 * recoloured and disabled and the counting flag is set. On finish the code-request text returns,
 * the view is re-enabled and the flag is cleared.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;

class SetPasswordCountDownListener implements TimeCountDown.OnTimerCountDownListener {
  
  final SetPasswordActivity activity; SetPasswordCountDownListener(SetPasswordActivity activity) { this.activity = activity; }

  @Override
  public void onCountDownStart() {
    activity.mTimeCountDown.setTextColor(activity.getResources().getColor(R.color.colorButton));
    activity.mTimeCountDown.setEnabled(false);
    // SetPasswordSendCodeSubscriber starts the timer only while this flag is false, so a second
    // send does not restart a running countdown.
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
