/*
 * Android CountDownTimer that refreshes one buy-order row's update-time label on every tick. It
 * combines the order's update time with the remaining milliseconds through the holder's
 * buildCountdownText. When the countdown ends, the plain update time is put back.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.welberix.zhong_lian_wang.bean.OrderModel;

class BuyOrderCountDownTimer extends CountDownTimer {
    final BuyOrderViewHolder holder;

    final OrderModel.RecordsBean bean;

    BuyOrderCountDownTimer(BuyOrderViewHolder holder, long millisInFuture, long countDownInterval,
                           OrderModel.RecordsBean bean) {
        super(millisInFuture, countDownInterval);
        this.holder=holder;
        this.bean=bean;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String displayText;
        // A null or empty update time becomes "", so buildCountdownText is never handed null.
        if (TextUtils.isEmpty(bean.getUpdateTime())) {
            displayText = "";
        } else {
            displayText = bean.getUpdateTime();
        }
        // 格式化并更新UI
        CharSequence formattedText = holder.buildCountdownText(displayText, millisUntilFinished);
        holder.tvUpdateTime.setText(formattedText);
    }

    @Override
    public void onFinish() {
        holder.tvUpdateTime.setText(bean.getUpdateTime());
        cancel();
    }
}
