/*
 * TextView that counts down by itself. initTimer replaces any running CountDownTimer, and each
 * tick shows the remaining seconds through tickText and reports them to the listener.
 * countDownSeconds, tickText and showFinished are package-private hooks a subclass overrides to
 * change the length, the tick text and the end text; this class leaves the text unchanged at the
 * end. timer is the only state and is null whenever no count is running.
 */
package com.welberix.zhong_lian_wang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;

/**
 * 短信验证码倒计时按钮：initTimer() 后每秒显示剩余秒数，结束时交给监听器恢复文字和点击。
 */
@SuppressLint("AppCompatCustomView")
public class TimeCountDown extends TextView {

    // 倒计时总时长（秒）
    private static final int COUNT_DOWN_SECONDS = 60;

    private CountDownTimer timer;
    private OnTimerCountDownListener mListener;

    public TimeCountDown(Context context) {
        super(context);
    }

    public TimeCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeCountDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTimerCountDownListener(OnTimerCountDownListener listener) {
        mListener = listener;
    }

    /**
     * 开始倒计时，已在计时则重新开始
     */
    public void initTimer() {
        // Cancelling first keeps two timers from writing the text at once.
        cancel();
        // CountDownTimer works in milliseconds: 60 s becomes 60000 ms, ticking every 1000 ms.
        timer = new CountDownTimer(countDownSeconds() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding instead of truncating: a tick arriving with 59980 ms left shows 60, not
                // 59.
                int seconds = (int) Math.round(millisUntilFinished / 1000.0);
                setText(tickText(seconds));
                if (mListener != null) {
                    mListener.onCountDownLoading(seconds);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the callbacks, so a listener calling initTimer or cancel finds no
                // timer to stop.
                timer = null;
                showFinished();
                if (mListener != null) {
                    mListener.onCountDownFinish();
                }
            }
        };
        // The start callback comes before timer.start(), so it precedes every tick.
        if (mListener != null) {
            mListener.onCountDownStart();
        }
        timer.start();
    }

    int countDownSeconds() {
        return COUNT_DOWN_SECONDS;
    }

    String tickText(int seconds) {
        return getContext().getString(R.string.time_count_down, seconds);
    }

    /**
     * 计时结束时的文字：短信按钮交给监听器恢复
     */
    void showFinished() {
    }

    /**
     * 停止倒计时，不回调结束
     */
    public void cancel() {
        // The text keeps the last tick's value.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnTimerCountDownListener {
        void onCountDownStart();

        void onCountDownLoading(int time);

        void onCountDownError();

        void onCountDownFinish();
    }
}
