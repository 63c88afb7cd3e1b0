/*
 * Picker callback that formats the chosen Date with CommonUtil.getTime using the pattern
 * yyyy-MM-dd and shows it in the activity's due-date text view.
 */
package com.welberix.zhong_lian_wang.index;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;

import java.util.Date;

class DueDatePickListener implements OnTimeSelectListener {
    final TicketCalculatorActivity activity;

    DueDatePickListener(TicketCalculatorActivity ticketCalculatorActivity) {
        activity = ticketCalculatorActivity;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        activity.tvDueDate.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
    }
}
