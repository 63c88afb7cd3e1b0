/*
 * Counts down for one order row in FactoringOrderHolder. Each tick writes into tvUpdateTime the
 * text the holder builds from the record's update time and the milliseconds left, and on finish
 * the plain update time replaces it.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.welberix.zhong_lian_wang.bean.FactorOrderModel;

class FactoringOrderHolderTimer extends CountDownTimer {
    final FactoringOrderHolder holder;
    final FactorOrderModel.RecordsBean bean;

    FactoringOrderHolderTimer(FactoringOrderHolder factoringOrderHolder, long j, long j2, FactorOrderModel.RecordsBean recordsBean) {
        // j is the total length and j2 the tick interval, both in milliseconds, as CountDownTimer
        // takes them.
        super(j, j2);
        this.holder = factoringOrderHolder;
        this.bean = recordsBean;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null or empty update time is passed as an empty string.
        this.holder.tvUpdateTime.setText(this.holder.buildCountdownText(TextUtils.isEmpty(this.bean.getUpdateTime()) ? "" : this.bean.getUpdateTime(), millisUntilFinished));
    }

    @Override
    public void onFinish() {
        cancel();
        this.holder.tvUpdateTime.setText(this.bean.getUpdateTime());
    }
}
