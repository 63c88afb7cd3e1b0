/*
 * LoadingObserver for a request whose success triggers a message-list reload: it resets pageNo to
 * 1 and calls requestMessageList, so the list starts again from the first page.
 */
package com.welberix.zhong_lian_wang.mine;

import android.content.Context;

import com.welberix.common.observer.LoadingObserver;

class TransactionNoticeRefreshCallback extends LoadingObserver<Object> {
    final TransactionNoticeActivity activity;

    TransactionNoticeRefreshCallback(TransactionNoticeActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    @Override
    public void onNext(Object o) {
        activity.pageNo = 1;
        activity.requestMessageList();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
