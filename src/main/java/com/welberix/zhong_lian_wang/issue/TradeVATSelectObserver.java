/*
 * On success, drops the adapter row at the position captured at construction, then reloads the
 * invoice list from the server. On error the base handles it, and nothing is removed or reloaded.
 */
package com.welberix.zhong_lian_wang.issue;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class TradeVATSelectObserver extends LoadingObserver<Object> {
    final TradeVATInvoiceActivity activity;
    final int position;

    TradeVATSelectObserver(TradeVATInvoiceActivity activity, LoadingStateListener loadingStateListener, boolean isUseLoading, int position) {
        super(loadingStateListener, isUseLoading);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNext(Object t) {
        activity.adapter.removeItem(position);
        activity.loadInvoiceList();
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
    }
}
