/*
 * Handles a successful submit of the other-release form. It posts a RouteParams event with
 * tab_switch 4 on the default EventBus, then opens TradeOrderActivity with trade_type 3 and
 * trade_child_type 1. Loading display and errors are left to the LoadingObserver base.
 */
package com.welberix.zhong_lian_wang.issue;

import android.os.Bundle;

import com.welberix.common.model.RouteParams;
import org.greenrobot.eventbus.EventBus;
import com.welberix.common.observer.LoadingObserver;
import com.welberix.common.widget.LoadingStateListener;
import com.welberix.zhong_lian_wang.mine.TradeOrderActivity;

class OtherReleaseSubmitObserver extends LoadingObserver<Object> {
    final OtherReleaseFragment fragment;

    OtherReleaseSubmitObserver(OtherReleaseFragment fragment, LoadingStateListener loadingStateListener, boolean isUseLoading) {
        super(loadingStateListener, isUseLoading);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        Bundle b = new Bundle();
        b.putInt("tab_switch", 4);
        EventBus.getDefault().post(new RouteParams(b, "tab_switch"));
        Bundle bundle = new Bundle();
        bundle.putInt("trade_type", 3);
        bundle.putInt("trade_child_type", 1);
        fragment.openActivityWithBundle(TradeOrderActivity.class, bundle);

        // The form is cleared only after navigation has started, so it is empty when the user
        // comes back.
        fragment.resetForm();

    }

}
