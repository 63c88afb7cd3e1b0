/*
 * Opens the invoice date picker for one invoice row. The holder and model are kept here so that
 * TradeVATDatePickedListener, built with this listener, can write the chosen date back to both.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.TradeVATInvoiceModel;

class TradeVATDatePickerClickListener implements View.OnClickListener {
    final TradeVATInvoiceHolder holder;
    final TradeVATInvoiceModel model;

    TradeVATDatePickerClickListener(TradeVATInvoiceHolder holder, TradeVATInvoiceModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The boolean array and the picker title are passed to CommonUtil.initTimePicker3, and the
        // selection returns through a new TradeVATDatePickedListener.
        CommonUtil.initTimePicker3(holder.context, "选择开票日期", new TradeVATDatePickedListener(this), new boolean[]{true, true, true, false, false, false});
    }
}
