/*
 * Writes the date picked in the time picker into the expiration field as yyyy-MM-dd, replacing any
 * date BillImageObserver filled in earlier.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;

import java.util.Date;

class DateSelectListener implements OnTimeSelectListener {
    final GeneralReleaseFragment fragment;

    DateSelectListener(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        fragment.tvExpirationTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
    }
}
