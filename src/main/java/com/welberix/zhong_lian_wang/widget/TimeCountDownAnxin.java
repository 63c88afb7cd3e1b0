package com.welberix.zhong_lian_wang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;

/**
 * 安心签合同阅读倒计时：initTimer() 后显示剩余秒数，结束时显示阅读完成并回调监听器。
 */
@SuppressLint("AppCompatCustomView")
public class TimeCountDownAnxin extends TextView {

    // 合同阅读时长（秒）
    private static final int COUNT_DOWN_SECONDS = 10;

    private CountDownTimer timer;
    private OnTimerCountDownListener mListener;

    public TimeCountDownAnxin(Context context) {
        super(context);
    }

    public TimeCountDownAnxin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeCountDownAnxin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTimerCountDownListener(OnTimerCountDownListener listener) {
        mListener = listener;
    }

    public void initTimer() {
        cancel();
        timer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) Math.round(millisUntilFinished / 1000.0);
                setText(getContext().getString(R.string.time_count_down_anxin, seconds));
                if (mListener != null) {
                    mListener.onCountDownLoading(seconds);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(R.string.time_count_down_anxin_finish);
                if (mListener != null) {
                    mListener.onCountDownFinish();
                }
            }
        };
        if (mListener != null) {
            mListener.onCountDownStart();
        }
        timer.start();
    }

    public void cancel() {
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
