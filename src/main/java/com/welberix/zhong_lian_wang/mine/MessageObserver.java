package com.welberix.zhong_lian_wang.mine;

import com.welberix.common.observer.BaseObserver;
import com.welberix.common.widget.LoadingStateListener;

/**
 * 消息已读: the notice that opened the order list is marked read by the request itself, so
 * nothing on this screen changes when it succeeds.
 */
class MessageObserver extends BaseObserver<Object> {
    final TradeOrderActivity activity;

    MessageObserver(TradeOrderActivity tradeOrderActivity, LoadingStateListener loadingStateListener) {
        super(loadingStateListener);
        activity = tradeOrderActivity;
    }

    @Override
    public void onNext(Object o) {
    }
}
