/*
 * Fills the form from bill image data returned by the server: acceptor name, par amount and expiry
 * date on screen, and bank number and bill number on the fragment.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.BillImageContent;

class BillImageObserver extends LoadingObserver<Object> {
    final GeneralReleaseFragment fragment;

    BillImageObserver(GeneralReleaseFragment generalReleaseFragment, LoadingStateListener loadingStateListener, boolean z) {
        super(loadingStateListener, z);
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void onNext(Object obj) {
        BillImageContent billImageContent = (BillImageContent) new Gson().fromJson(obj.toString(), BillImageContent.class);
        this.fragment.etAcceptorName.setText(billImageContent.getAcceptorName());
        this.fragment.tvParAmount.setText(billImageContent.getBillAmount());
        String expireTime = billImageContent.getExpireTime();
        // Only the text 00:00:00 is removed, so a date followed by a space and that time keeps the
        // trailing space.
        if (expireTime.contains("00:00:00")) {
            expireTime = expireTime.replace("00:00:00", "");
        }
        // bankNo and billNumber are not shown; they are only kept on the fragment.
        this.fragment.bankNo = billImageContent.getBankNo();
        this.fragment.tvExpirationTime.setText(expireTime);
        this.fragment.billNumber = billImageContent.getBillNumber();
    }
}
