/*
 * Receives the date chosen in the picker opened by TradeVATDatePickerClickListener. It formats the
 * date once per use as yyyy-MM-dd, writing it both to the holder's invoice date text and to the
 * model's billing time.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import com.welberix.common.util.CommonUtil;

import java.util.Date;

class TradeVATDatePickedListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final TradeVATDatePickerClickListener listener;

    TradeVATDatePickedListener(TradeVATDatePickerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        listener.holder.tvInvoiceDate.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
        listener.model.setBillingTime(CommonUtil.getTime(date, "yyyy-MM-dd"));
    }
}
