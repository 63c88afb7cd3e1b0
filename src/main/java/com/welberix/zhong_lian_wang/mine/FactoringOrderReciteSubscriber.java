/*
 * Shows the endorsement details when the recite request succeeds. It parses the response into
 * ReciteModel, opens a ViewEndorsementDialog with it, and sends the dialog's confirm through
 * ReciteConfirmListener to the activity's submitPayment.
 */
package com.welberix.zhong_lian_wang.mine;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.ReciteModel;
import com.welberix.zhong_lian_wang.widget.ViewEndorsementDialog;

class FactoringOrderReciteSubscriber extends LoadingObserver<Object> {
    final FactoringOrderDetailActivity activity;

    FactoringOrderReciteSubscriber(FactoringOrderDetailActivity factoringOrderDetailActivity, LoadingStateListener loadingStateListener, boolean z) {
        super(loadingStateListener, z);
        this.activity = factoringOrderDetailActivity;
    }

    @Override
    public void onNext(Object obj) {
        // The second setData argument is true only when the status stored on the activity by
        // FactoringOrderDetailSubscriber equals 60.
        new ViewEndorsementDialog(this.activity).builder().setData(new Gson().fromJson(obj.toString(), ReciteModel.class), this.activity.status == 60).setConfirm(new ReciteConfirmListener(this)).show();
    }
}
