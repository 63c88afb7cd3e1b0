/*
 * Takes the result of a bill image recognition call as JSON and copies the bill number, amount,
 * expiry date and acceptor details into the form of OtherReleaseFragment. The acceptor bank number
 * goes into a fragment field rather than a view.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.BillImageContent;

/**
 * Fills the bill fields of OtherReleaseFragment from the recognized bill image.
 * Captures: OtherReleaseFragment fragment.
 */
class BillImageCallback extends LoadingObserver<Object> {

    final OtherReleaseFragment fragment;

    BillImageCallback(OtherReleaseFragment frag, LoadingStateListener listener, boolean showLoading) {
        super(listener, showLoading);
        this.fragment = frag;
    }

    @Override
    public void onNext(Object obj) {
        // The response is read through its toString() and mapped by Gson onto BillImageContent.
        BillImageContent billImage = new Gson().fromJson(obj.toString(), BillImageContent.class);
        fragment.etTicketNumber.setText(billImage.getBillNumber());
        fragment.tvParAmount.setText(billImage.getBillAmount());
        String expireTime = billImage.getExpireTime();
        // A "00:00:00" time part is removed, so only the date part is shown; any space before it
        // remains.
        if (expireTime.contains("00:00:00")) {
            expireTime = expireTime.replace("00:00:00", "");
        }
        fragment.tvExpirationTime.setText(expireTime);
        fragment.acceptorCnapsCode = billImage.getBankNo();
        fragment.etAcceptorName.setText(billImage.getAcceptorName());
        fragment.etAcceptorAccount.setText(billImage.getAcceptAccount());
        fragment.etAcceptorOpeningBank.setText(billImage.getAcceptBankName());
    }
}
