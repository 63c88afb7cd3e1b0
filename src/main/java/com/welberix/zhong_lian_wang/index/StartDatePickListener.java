/*
 * Picker callback that formats the selected Date with CommonUtil.getTime using the pattern
 * yyyy-MM-dd and shows it in the activity's start-date text view; the picker's view argument is
 * ignored.
 */
package com.welberix.zhong_lian_wang.index;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;

import java.util.Date;

class StartDatePickListener implements OnTimeSelectListener {
    final TicketCalculatorActivity activity;

    StartDatePickListener(TicketCalculatorActivity ticketCalculatorActivity) {
        activity = ticketCalculatorActivity;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        activity.tvStartDate.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
    }
}
