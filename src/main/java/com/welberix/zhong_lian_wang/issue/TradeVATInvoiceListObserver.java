/*
 * Handles the invoice list response. finishRefresh runs first in both the success and error paths.
 * The response is parsed as an InVoiceModel, the total amount is shown in yuan, and the adapter is
 * filled, with one EmptyModel placeholder row when the invoice list is empty.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.EmptyModel;
import com.welberix.zhong_lian_wang.bean.InVoiceModel;

import java.text.DecimalFormat;

class TradeVATInvoiceListObserver extends LoadingObserver<Object> {
    final TradeVATInvoiceActivity activity;

    TradeVATInvoiceListObserver(TradeVATInvoiceActivity activity, LoadingStateListener loadingStateListener, boolean isUseLoading) {
        super(loadingStateListener, isUseLoading);
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        activity.finishRefresh();
        InVoiceModel invoiceModel = new Gson().fromJson(t.toString(), InVoiceModel.class);
        // The pattern always prints two decimals and at least one integer digit: 1234.5 shows as
        // 1234.50, and 0.456 shows as 0.46.
        DecimalFormat format = new DecimalFormat("##0.00");
        activity.tvInvoiceTotalAmount.setText("发票总金额:" + format.format(invoiceModel.getTotalAmount()) + "元");
        if (CommonUtil.isEmpty(invoiceModel.getInvoiceList())) {
            activity.adapter.clearItems();
            activity.adapter.addItem(new EmptyModel());
        } else {
            activity.adapter.setItems(invoiceModel.getInvoiceList());
        }
    }

    @Override
    public void onError(Throwable error) {
        activity.finishRefresh();
        super.onError(error);
    }
}
