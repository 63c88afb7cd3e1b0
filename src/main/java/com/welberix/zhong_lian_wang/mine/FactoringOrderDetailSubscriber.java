/*
 * Receives the order-detail response for FactoringOrderDetailActivity. It parses the response with
 * Gson into FactoringOrderDetailModel, stores the model and its order state on the activity, and
 * uses that state to decide which sections show. States 10, 11, 12 and 110 hide the trade info.
 * States 90 and 100 show a cancel reason, and state 110 replaces the progress layout with a
 * failure-reason list taken from the check result. Success and error both end the pull-to-refresh.
 */
package com.welberix.zhong_lian_wang.mine;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.FactoringOrderDetailModel;
import com.welberix.zhong_lian_wang.bean.ReasonFailureAdapter;

import java.util.List;

class FactoringOrderDetailSubscriber extends LoadingObserver<Object> {
    final FactoringOrderDetailActivity activity;

    FactoringOrderDetailSubscriber(FactoringOrderDetailActivity factoringOrderDetailActivity, LoadingStateListener loadingStateListener, boolean z) {
        super(loadingStateListener, z);
        this.activity = factoringOrderDetailActivity;
    }

    @Override
    public void onNext(Object obj) {
        // The refresh is finished before parsing, so the spinner stops even if a later step
        // throws.
        this.activity.refreshLayout.finishRefresh();
        // The response object is turned back into a JSON string with toString() before parsing.
        // The model and status are kept on the activity, where FactoringOrderReciteSubscriber
        // later reads status.
        this.activity.orderDetail = new Gson().fromJson(obj.toString(), FactoringOrderDetailModel.class);
        this.activity.status = this.activity.orderDetail.getOrderState();
        this.activity.updateOrderStatus(this.activity.status, this.activity.orderDetail.getBalance());
        // Example: status 11 hides the trade block and skips bindTradeInfo, while status 50 shows
        // it and binds the model.
        if (this.activity.status == 10 || this.activity.status == 11 || this.activity.status == 12 || this.activity.status == 110) {
            this.activity.layoutTradeInfo.setVisibility(View.GONE);
        } else {
            this.activity.layoutTradeInfo.setVisibility(View.VISIBLE);
            this.activity.bindTradeInfo(this.activity.orderDetail);
        }
        this.activity.bindOrderInfo(this.activity.orderDetail);
        if (this.activity.status == 90 || this.activity.status == 100) {
            this.activity.tvCancelReason.setVisibility(View.VISIBLE);
            // A null or empty handle result is shown as "--", because TextUtils.isEmpty is true
            // for both.
            this.activity.tvCancelReason.setText("取消原因：" + (TextUtils.isEmpty(this.activity.orderDetail.getHandleResult()) ? "--" : this.activity.orderDetail.getHandleResult()));
        } else {
            this.activity.tvCancelReason.setVisibility(View.GONE);
        }
        this.activity.setAdapters(this.activity.orderDetail.getInvoiceList(), this.activity.orderDetail.getContractList());
        // 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the two layouts shows; the
        // failure layout shows only at status 110.
        this.activity.layoutOrderProgress.setVisibility(this.activity.status == 110 ? 8 : 0);
        this.activity.layoutReasonFailure.setVisibility(this.activity.status == 110 ? 0 : 8);
        // Every status except 110 returns here, and only 110 goes on to fill the failure list.
        if (this.activity.status != 110) {
            return;
        }
        this.activity.tvOrderNum.setText("您的票据审核失败，请修改后重新提交。");
        // checkResult holds a JSON array that is parsed into a List<ReasonFailureModel> using the
        // type captured by ReasonFailureListToken.
        List list = (List) new Gson().fromJson(this.activity.orderDetail.getCheckResult(), new ReasonFailureListToken(this).getType());
        // The divider line shows only when CommonUtil.isEmpty reports the parsed list as not
        // empty.
        this.activity.viewLine.setVisibility(!CommonUtil.isEmpty(list) ? 0 : 8);
        ReasonFailureAdapter adapter = new ReasonFailureAdapter(list);
        this.activity.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onError(Throwable th) {
        // The refresh is also ended on failure, before the base LoadingObserver handles the error.
        this.activity.refreshLayout.finishRefresh();
        super.onError(th);
    }
}
