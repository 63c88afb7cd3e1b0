/*
 * Drives the update-time countdown label on FactoringOrderDetailActivity. Each tick passes the
 * model's update time and the milliseconds left to the activity's formatCountdownText, and on
 * finish the raw update time is shown. Every write checks tvUpdateTime for null first, so a tick
 * or finish while the label is null changes nothing.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;

class FactoringOrderUpdateTimer extends CountDownTimer {
    final FactoringOrderDetailActivity activity;
    final FactoringOrderDetailModel model;

    FactoringOrderUpdateTimer(FactoringOrderDetailActivity factoringOrderDetailActivity, long j, long j2, FactoringOrderDetailModel factoringOrderDetailModel) {
        // j is the total duration and j2 the tick interval, both in milliseconds.
        super(j, j2);
        this.activity = factoringOrderDetailActivity;
        this.model = factoringOrderDetailModel;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.activity.tvUpdateTime != null) {
            long j = millisUntilFinished;
            // A null or empty update time becomes an empty string before it is formatted.
            this.activity.tvUpdateTime.setText(this.activity.formatCountdownText(TextUtils.isEmpty(this.model.getUpdateTime()) ? "" : this.model.getUpdateTime(), j));
        }
    }

    @Override
    public void onFinish() {
        cancel();
        if (this.activity.tvUpdateTime != null) {
            this.activity.tvUpdateTime.setText(this.model.getUpdateTime());
        }
    }
}
