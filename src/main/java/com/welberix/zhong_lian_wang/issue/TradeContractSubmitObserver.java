/*
 * After a successful submit, reloads the contract list through activity.loadContracts so the
 * adapter shows current data. Failures go only to the LoadingObserver base and trigger no reload.
 */
package com.welberix.zhong_lian_wang.issue;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class TradeContractSubmitObserver extends LoadingObserver<Object> {
    final TradeContractActivity activity;

    TradeContractSubmitObserver(TradeContractActivity activity, LoadingStateListener loadingStateListener, boolean isUseLoading) {
        super(loadingStateListener, isUseLoading);
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        activity.loadContracts();
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
    }
}
