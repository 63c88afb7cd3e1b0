/*
 * After a successful submission, reloads the invoice list through activity.loadInvoiceList. Errors
 * are handled only by the LoadingObserver base and trigger no reload, so the list stays as it was.
 */
package com.welberix.zhong_lian_wang.issue;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class TradeVATSubmitObserver extends LoadingObserver<Object> {
    final TradeVATInvoiceActivity activity;

    TradeVATSubmitObserver(TradeVATInvoiceActivity activity, LoadingStateListener loadingStateListener, boolean isUseLoading) {
        super(loadingStateListener, isUseLoading);
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        activity.loadInvoiceList();

    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
    }

}
