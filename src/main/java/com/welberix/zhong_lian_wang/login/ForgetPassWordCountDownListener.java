/*
 * Drives ForgetPassWordActivity's code button through a countdown: on start it recolours and
 * disables the button, and on finish it restores the register_sms_code text and re-enables it.
 * Tick and error callbacks do nothing. Every callback reads activity.mTimeCountDown, so that field
 * must stay bound while the timer runs.
 */
package com.welberix.zhong_lian_wang.login;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.widget.TimeCountDown;

class ForgetPassWordCountDownListener implements TimeCountDown.OnTimerCountDownListener {
    final ForgetPassWordActivity activity;

    ForgetPassWordCountDownListener(ForgetPassWordActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCountDownStart() {

        activity.mTimeCountDown.setTextColor(activity.getResources().getColor(R.color.colorTheme));
        activity.mTimeCountDown.setEnabled(false);
    }

    @Override
    public void onCountDownLoading(int time) {
    }

    @Override
    public void onCountDownError() {

    }

    @Override
    public void onCountDownFinish() {
        activity.mTimeCountDown.setText(activity.getString(R.string.register_sms_code));
        activity.mTimeCountDown.setEnabled(true);
    }
}
