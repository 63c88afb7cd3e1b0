/*
 * LoadingObserver for marking one transaction message read. Whether the request succeeds or fails,
 * the message's order detail is opened through the activity. In onError the jump runs before
 * LoadingObserver's own error handling.
 */
package com.welberix.zhong_lian_wang.mine;

import android.content.Context;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.zhong_lian_wang.bean.TransactionMessageModel;

/**
 * 消息已读
 */
class TransactionReadCallback extends LoadingObserver<Object> {
    final TransactionNoticeActivity activity;

    final TransactionMessageModel.RecordsBean bean;

    TransactionReadCallback(TransactionNoticeActivity transactionNoticeActivity, Context context, TransactionMessageModel.RecordsBean bean) {
        super(context);
        this.activity=transactionNoticeActivity;
        this.bean=bean;
    }

    @Override
    public void onNext(Object o) {
        activity.jumpToOrderDetail(bean);
    }

    @Override
    public void onError(Throwable e) {
        activity.jumpToOrderDetail(bean);
        super.onError(e);
    }
}
