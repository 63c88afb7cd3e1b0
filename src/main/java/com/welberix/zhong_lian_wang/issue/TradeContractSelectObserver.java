/*
 * After a successful server call, removes the adapter row at the index captured when the observer
 * was built. The index must still point at the same row when the response arrives. On error the
 * base handles it and the row stays.
 */
package com.welberix.zhong_lian_wang.issue;

import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;

class TradeContractSelectObserver extends LoadingObserver<Object> {
    final TradeContractActivity activity;
    final int index;

    TradeContractSelectObserver(TradeContractActivity activity, LoadingStateListener loadingStateListener, boolean isUseLoading, int index) {
        super(loadingStateListener, isUseLoading);
        this.activity = activity;
        this.index = index;
    }


    @Override
    public void onNext(Object t) {
        activity.adapter.removeItem(index);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
    }
}
