/*
 * Receives the date chosen in the time picker and writes it into the expiration time field of
 * OtherReleaseFragment.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;

import java.util.Date;

/**
 * Shows the picked expiration date in OtherReleaseFragment.
 * Captures: OtherReleaseFragment fragment.
 */
class DatePickedListener implements OnTimeSelectListener {

    final OtherReleaseFragment fragment;

    DatePickedListener(OtherReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // Formatted with the pattern yyyy-MM-dd; the new text replaces anything already there,
        // including a date filled in from bill recognition.
        fragment.tvExpirationTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
    }
}
