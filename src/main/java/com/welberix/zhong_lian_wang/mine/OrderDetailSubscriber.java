/*
 * Applies a loaded order detail to OrderDetailActivity. onNext stops the refresh, parses the
 * payload into activity.orderDetail, and caches its state in activity.orderState. It then sets
 * each section's visibility from that state, activity.tradeType and the logged-in user's type.
 * States 10, 20, 110 and 120 hide trade info and progress, while other states show them and fill
 * in the order info. Bill info is always shown, the cancel reason only for 90 or 100, and the
 * rejection list only for 110.
 */
package com.welberix.zhong_lian_wang.mine;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.OrderDetailModel;
import com.welberix.zhong_lian_wang.bean.ReasonFailureAdapter;
import com.welberix.zhong_lian_wang.bean.ReasonFailureModel;
import com.welberix.zhong_lian_wang.widget.LoginUtils;

import java.util.List;

class OrderDetailSubscriber extends LoadingObserver<Object> {
  final OrderDetailActivity activity;

  OrderDetailSubscriber(OrderDetailActivity activity, LoadingStateListener listener, boolean showLoading) {
    super(listener, showLoading);
    this.activity = activity;
  }

  @Override
  public void onNext(Object o) {
    activity.refreshLayout.finishRefresh();
    activity.orderDetail = new Gson().fromJson(o.toString(), OrderDetailModel.class);
    // Every check below reads this cached field, so it must be set before them.
    activity.orderState = activity.orderDetail.getOrderState();

    activity.updateButtonsByState(activity.orderState);
    // All three conditions are required: tradeType 1, state 20 and login type 3. For example,
    // state 20 with login type 2 hides the receive section.
    if (activity.tradeType == 1 && activity.orderState == 20 && LoginUtils.getLoginModel().getType() == 3) {
      activity.layoutReceive.setVisibility(View.VISIBLE);
    } else {
      activity.layoutReceive.setVisibility(View.GONE);
    }

    if (activity.orderState == 10 || activity.orderState == 20 || activity.orderState == 110 || activity.orderState == 120) {
      activity.layoutTradeInfo.setVisibility(View.GONE);
      activity.layoutOrderProgress.setVisibility(View.GONE);//订单进度
      if (activity.orderState == 20) {
        // State 20 repeats the receive-section rule, so layoutType shows exactly when the receive
        // section does.
        activity.layoutType.setVisibility(activity.tradeType == 1 && LoginUtils.getLoginModel().getType() == 3 ? View.VISIBLE : View.GONE);
      } else {
        // Of the remaining states 10, 110 and 120, only 110 shows layoutType.
        activity.layoutType.setVisibility(activity.orderState == 110 ? View.VISIBLE : View.GONE);
      }

    } else {
      // Only states outside the four hidden ones reach showOrderInfo.
      activity.layoutTradeInfo.setVisibility(View.VISIBLE);
      activity.showOrderInfo(activity.orderDetail);
      activity.layoutOrderProgress.setVisibility(View.VISIBLE);//订单进度
      activity.layoutType.setVisibility(View.VISIBLE);

    }
    //开票信息
    activity.showBillInfo(activity.orderDetail);

    //订单取消原因
    if (activity.orderState == 90 || activity.orderState == 100) {
      activity.tvCancelReason.setVisibility(View.VISIBLE);
      // A null or empty cancel reason is displayed as -- after the label.
      activity.tvCancelReason.setText("取消原因：" + (TextUtils.isEmpty(activity.orderDetail.getCancelReason()) ? "--" : activity.orderDetail.getCancelReason()));
    } else {
      activity.tvCancelReason.setVisibility(View.GONE);
    }

    //审核失败原因 110 显示
    activity.layoutReasonFailure.setVisibility(activity.orderState == 110 ? View.VISIBLE : View.GONE);
    if (activity.orderState == 110) { //审核失败原因
      activity.tvOrderNum.setText("您的票据审核失败，请修改后重新提交。");
      String  str_reject = activity.orderDetail.getRejectReason();
      // rejectReason holds JSON text of its own, which is parsed as a list through
      // RejectReasonTypeToken.
      List<ReasonFailureModel>  list_reject = new Gson().fromJson(str_reject, new RejectReasonTypeToken(this).getType());

      // The divider is hidden when CommonUtil.isEmpty reports the list empty and shown otherwise.
      // The adapter is set in both cases.
      activity.viewLine.setVisibility(CommonUtil.isEmpty(list_reject)?View.GONE:View.VISIBLE);
      ReasonFailureAdapter adapter = new ReasonFailureAdapter(list_reject);//订单原因
      activity.recyclerView.setAdapter(adapter);

    }


  }
}
