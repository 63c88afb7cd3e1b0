/*
 * Confirm handler for the endorsement dialog opened by FactoringOrderReciteSubscriber. A click
 * calls submitPayment on the order-detail activity held by that subscriber.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.zhong_lian_wang.widget.ViewEndorsementDialog;

class ReciteConfirmListener implements ViewEndorsementDialog.ConfirmOnListener {
    final FactoringOrderReciteSubscriber subscriber;

    ReciteConfirmListener(FactoringOrderReciteSubscriber factoringOrderReciteSubscriber) {
        this.subscriber = factoringOrderReciteSubscriber;
    }

    @Override
    public void onClick(View view) {
        this.subscriber.activity.submitPayment();
    }
}
