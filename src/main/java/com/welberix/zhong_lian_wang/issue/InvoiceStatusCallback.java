/*
 * Reads the invoice response and sets the invoice status label of OtherReleaseFragment to uploaded
 * or not uploaded, depending on whether its invoice list is empty.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.Gson;
import com.welberix.common.observer.BaseObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.bean.InVoiceModel;

/**
 * Shows whether invoices were uploaded in OtherReleaseFragment.
 * Captures: OtherReleaseFragment fragment.
 */
class InvoiceStatusCallback extends BaseObserver<Object> {

    final OtherReleaseFragment fragment;

    InvoiceStatusCallback(OtherReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onNext(Object obj) {
        // Parsed from obj.toString() into InVoiceModel, whose invoice list decides the label.
        InVoiceModel model = new Gson().fromJson(obj.toString(), InVoiceModel.class);
        // "未上传" is shown when CommonUtil.isEmpty reports the list empty, otherwise "已上传".
        fragment.tvUpdateInvoice.setText(CommonUtil.isEmpty(model.getInvoiceList()) ? "未上传" : "已上传");
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
