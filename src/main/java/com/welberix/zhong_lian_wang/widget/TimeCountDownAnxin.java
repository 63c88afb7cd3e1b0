/*
 * Subclass of TimeCountDown that only changes its three hooks: a 10-second count, its own
 * per-second text, and a finish text.
 */
package com.welberix.zhong_lian_wang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.welberix.zhong_lian_wang.R;

/**
 * 安心签合同阅读倒计时：initTimer() 后显示剩余秒数，结束时显示阅读完成并回调监听器。
 */
@SuppressLint("AppCompatCustomView")
public class TimeCountDownAnxin extends TimeCountDown {

    // 合同阅读时长（秒）
    private static final int COUNT_DOWN_SECONDS = 10;

    public TimeCountDownAnxin(Context context) {
        super(context);
    }

    public TimeCountDownAnxin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeCountDownAnxin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int countDownSeconds() {
        return COUNT_DOWN_SECONDS;
    }

    @Override
    String tickText(int seconds) {
        return getContext().getString(R.string.time_count_down_anxin, seconds);
    }

    @Override
    void showFinished() {
        // Runs from the base onFinish after timer is cleared and before the listener's
        // onCountDownFinish, so the listener sees this text already set.
        setText(R.string.time_count_down_anxin_finish);
    }
}
