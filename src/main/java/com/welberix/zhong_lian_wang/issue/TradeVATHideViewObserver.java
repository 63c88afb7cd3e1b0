/*
 * Reacts to the server call that hides an invoice view. On success it hides the given view and
 * reloads the invoice list. On failure the base handles the error and the list is still reloaded,
 * so the list refreshes after either outcome.
 */
package com.welberix.zhong_lian_wang.issue;

import android.view.View;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class TradeVATHideViewObserver extends LoadingObserver<Object> {
    final TradeVATInvoiceActivity activity;
    final View view;

    TradeVATHideViewObserver(TradeVATInvoiceActivity activity, LoadingStateListener loadingStateListener, boolean isUseLoading, View view) {
        super(loadingStateListener, isUseLoading);
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onNext(Object t) {
        view.setVisibility(View.GONE);
        activity.loadInvoiceList();
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        activity.loadInvoiceList();
    }
}
