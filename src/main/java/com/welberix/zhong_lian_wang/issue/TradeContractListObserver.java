/*
 * Fills TradeContractActivity's adapter from the contract list response. The response text is
 * parsed with Gson into a list of ConstractModel, using TradeContractListTypeToken for the generic
 * type. onError only delegates to the LoadingObserver base.
 */
package com.welberix.zhong_lian_wang.issue;

import com.google.gson.Gson;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.bean.ConstractModel;
import com.welberix.zhong_lian_wang.bean.EmptyModel;

import java.util.List;

class TradeContractListObserver extends LoadingObserver<Object> {
    final TradeContractActivity activity;

    TradeContractListObserver(TradeContractActivity activity, LoadingStateListener loadingStateListener, boolean isUseLoading) {
        super(loadingStateListener, isUseLoading);
        this.activity = activity;
    }


    @Override
    public void onNext(Object t) {
        List<ConstractModel> contractList = new Gson().fromJson(t.toString(), new TradeContractListTypeToken(this).getType());
        // An empty result replaces all rows with one EmptyModel placeholder instead of leaving the
        // list blank; otherwise the parsed contracts replace the items.
        if (CommonUtil.isEmpty(contractList)) {
            activity.adapter.clearItems();
            activity.adapter.addItem(new EmptyModel());
        } else {
            activity.adapter.setItems(contractList);
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
    }
}
