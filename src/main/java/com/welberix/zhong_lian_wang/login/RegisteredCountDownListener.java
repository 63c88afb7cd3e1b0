/*
 * Drives the registration code button from TimeCountDown events: when counting starts, the button
 * gets the theme colour and is disabled; when counting finishes, it gets back the code-request
 * label and is enabled again.
 */
package com.welberix.zhong_lian_wang.login;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;

class RegisteredCountDownListener implements TimeCountDown.OnTimerCountDownListener {
  final RegisteredActivity activity;

  RegisteredCountDownListener(RegisteredActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCountDownStart() {
    activity.mTimeCountDown.setTextColor(activity.getResources().getColor(R.color.colorTheme));
    // Disabling the button blocks a new code request while the countdown runs.
    activity.mTimeCountDown.setEnabled(false);
  }

  /**
   * Progress ticks and errors are ignored here, so any text shown during the count comes from
   * TimeCountDown itself.
   */
  @Override
  public void onCountDownLoading(int progress) {

  }

  @Override
  public void onCountDownError() {

  }

  @Override
  public void onCountDownFinish() {
    // The text colour set at start is not reset, so after the first run it stays the theme colour.
    activity.mTimeCountDown.setText(activity.getString(R.string.register_sms_code));
    activity.mTimeCountDown.setEnabled(true);
  }
}
