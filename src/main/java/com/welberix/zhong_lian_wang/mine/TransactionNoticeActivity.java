/*
 * Shows a paged list of transaction messages and lets the user mark them read. initView maps
 * RecordsBean items to TransactionMessageViewHolder and requests page 1. onRefresh and onLoadMore
 * change pageNo and reuse the same request, whose result goes to TransactionNoticeListCallback.
 * Tapping a row marks it read both locally and on the server, and the right-hand header action
 * asks the server to mark all messages read. Every request is tied to the activity's lifecycle and
 * passes through the base class's scheduler and result transformers.
 */
package com.welberix.zhong_lian_wang.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.common.base.BaseLoadActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.common.widget.PageConfig;
import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.TransactionMessageModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class TransactionNoticeActivity extends BaseLoadActivity {


    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.txt_right)
    TextView txtRight;

    /**
     * Page number for the next list request. It starts at 1, goes back to 1 on refresh and grows
     * by one on each load-more.
     */
    int pageNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_notice;
    }

    @Override
    protected void initView() {
        tvHeading.setText("交易通知");
        txtRight.setText("全部已读");
        txtRight.setVisibility(View.VISIBLE);
        setupConfig(new PageConfig.Builder()
                .putHolder(TransactionMessageModel.RecordsBean.class, TransactionMessageViewHolder.class)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setEnabled(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setRefreshEnabled(false);
        pageNo = 1;
        requestMessageList();
    }

    final void requestMessageList() {
        Map<String, Object> map = new HashMap<>();
        // Pages are requested ten records at a time. For example, after two load-more calls pageNo
        // is 3, so the map carries page 3 and size 10.
        map.put("page", pageNo);
        map.put("size", 10);
        ApiService.createUserService()
                .queryAppMsgList(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TransactionNoticeListCallback(this, this));
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only RecordsBean items are handled. A tap on an item of any other type does nothing.
        Object item = adapter.getItem(position);
        if (item instanceof TransactionMessageModel.RecordsBean) {
            TransactionMessageModel.RecordsBean data = (TransactionMessageModel.RecordsBean) item;
            // Setting readFlag to 2 makes bindData hide the unread indicator. The row is refreshed
            // with the bean as payload before the request is sent, so it changes without waiting
            // for the server.
            data.setReadFlag(2);
            adapter.notifyItemChanged(position, data);
            markAsRead(data);
        }

    }

    private void markAsRead(TransactionMessageModel.RecordsBean recordsBean) {
        Map<String, Object> map = new HashMap<>();
        // The server identifies the message by its id under the msgId key. The bean itself is also
        // passed to TransactionReadCallback.
        map.put("msgId", recordsBean.getId());
        ApiService.createUserService()
                .updateMsgReadFlag(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TransactionReadCallback(this, this, recordsBean));
    }

    /**
     * 定向到订单详情
     */
    void jumpToOrderDetail(TransactionMessageModel.RecordsBean recordsBean) {
        if (recordsBean.getOrderType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("trade_type", 3);
            bundle.putInt("trade_child_type", 1);
            openActivity(TradeOrderActivity.class, bundle);
            Bundle bundle1 = new Bundle();
            bundle1.putLong("orderId", recordsBean.getOrderId());
            openActivity(FactoringOrderDetailActivity.class, bundle1);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("trade_type", recordsBean.getType() == 1 ? 2 : 1);
            bundle.putInt("trade_child_type", 1);
            openActivity(TradeOrderActivity.class, bundle);
            Bundle bundle1 = new Bundle();
            bundle1.putLong("orderId", recordsBean.getOrderId());
            bundle1.putInt("trade_type", recordsBean.getType() == 1 ? 2 : 1);
            openActivity(OrderDetailActivity.class, bundle1);
        }

        finish();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        requestMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request is made, so each load-more asks for the page after
        // the last one requested.
        pageNo = pageNo + 1;
        requestMessageList();
    }

    @OnClick({R.id.iv_back, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_right:
                markAllAsRead();
                break;
            default:
                break;
        }

    }

    private void markAllAsRead() {
        // The read-all request carries no parameters, and its result is handled by
        // TransactionNoticeRefreshCallback.
        ApiService.createUserService()
                .batchUpdateMsgReadFlag()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(getDefaultTransformer())
                .compose(getResultTransformer())
                .subscribe(new TransactionNoticeRefreshCallback(this, this));
    }
}
