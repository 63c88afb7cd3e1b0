/*
 * Styles SignContractActivity's verification-code view during the countdown that
 * SignContractPdfSubscriber starts. On start the view is recoloured to the theme colour and
 * disabled; when the countdown ends, tvRegistered gets the button background and is enabled.
 */
package com.welberix.zhong_lian_wang.mine;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDownAnxin;

class SignContractCountDownListener implements TimeCountDownAnxin.OnTimerCountDownListener {

  final SignContractActivity activity; SignContractCountDownListener(SignContractActivity activity) { this.activity = activity; }

  @Override
  public void onCountDownStart() {

    activity.tvVerificationCode.setTextColor(activity.getResources().getColor(R.color.colorTheme));
    activity.tvVerificationCode.setEnabled(false);
  }
  @Override
  public void onCountDownLoading(int p0) {
  }
  @Override
  public void onCountDownError() {
  }
  @Override
  public void onCountDownFinish() {
    // tvRegistered can be null when the timer finishes, and in that case the restyle is skipped
    // instead of throwing.
    if (activity.tvRegistered!=null){
      activity.tvRegistered.setBackground(activity.getResources().getDrawable(R.drawable.bg_button_shape));
      activity.tvRegistered.setEnabled(true);
    }
  }
}
